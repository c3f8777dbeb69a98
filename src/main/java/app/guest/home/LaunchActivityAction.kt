/*
 * Opens guest search: it builds guestSearchIntent from the Provider's result on the activity, then
 * starts it.
 */
package app.guest.home

import account.navigation.Provider
import com.fendavel.shop.feature.guest.home.GuestMainActivity

internal class LaunchActivityAction(
    private val activity: GuestMainActivity,
) : (Provider) -> Unit {
    override fun invoke(provider: Provider) {
        activity.startActivity(
            provider.getResult().guestSearchIntent(activity)
        )
    }
}
