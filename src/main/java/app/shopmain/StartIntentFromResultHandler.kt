/*
 * Starts the guest main screen using guestMainIntent on the Provider's result. It is picked for an
 * IsLogout event with forceGuestMode.
 */
package app.shopmain

import account.navigation.Provider
import com.fendavel.shop.view.activity.ShopMainActivity

internal class StartIntentFromResultHandler(private val activity: ShopMainActivity) :
    (Provider) -> Unit {
    override fun invoke(provider: Provider) {
        activity.startActivity(provider.getResult().guestMainIntent(activity))
    }
}
