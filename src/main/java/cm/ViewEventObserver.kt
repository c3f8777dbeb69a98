/*
 * Turns the PIN login result into navigation: on success it navigates to the pin host through the
 * activity's analytics object, and on failure it shows the error message.
 */
package cm

import com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view.LoginWithPinActivity
import feature.loginwithpin.LoginPinResult
import app.pin.PinHost

class ViewEventObserver(private val activity: LoginWithPinActivity) : (LoginPinResult) -> Unit {
    override fun invoke(result: LoginPinResult): Unit = with(activity) {
        when (result) {
            is LoginPinResult.Success -> {
                // An empty PIN starts the phone flow; otherwise the PIN launcher action is used.
                if (result.pin.isEmpty()) {
                    analytics.navigate(PinHost::class, StartPhoneAction(this, result.phoneNumber))
                } else
                    analytics.navigate(PinHost::class, LaunchPinAction(this, result.pin, result.phoneNumber))
            }
            is LoginPinResult.Fail -> LoginWithPinActivity.showErrorMessage(this, result.errorMessage)
            else -> Unit
        }
    }
}
