/*
 * Takes the provider's result, builds the guest main intent from it for this activity, and starts
 * that intent.
 */
package loginflow

import account.navigation.Provider
import com.fendavel.shop.feature.onboarding.loginregister.login.view.activity.CustomerLoginActivity

internal class NavigateFromResultLambda(private val activity: CustomerLoginActivity) :
    (Provider) -> Unit {
    override fun invoke(navigator: Provider) {
        activity.startActivity(navigator.getResult().guestMainIntent(activity))
    }
}
