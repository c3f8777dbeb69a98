/*
 * Reacts to PIN update results: success finishes the login activity with the result's message,
 * failure shows its error message, and every other result is ignored.
 */
package cm

import com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view.LoginWithPinActivity
import feature.loginwithpin.UpdatePinResult

class OtpResultObserver(private val activity: LoginWithPinActivity) : (UpdatePinResult) -> Unit {
    override fun invoke(result: UpdatePinResult) = with(activity) {
        when (result) {
            is UpdatePinResult.Success -> {
                LoginWithPinActivity.finishWithResult(this, result.message)
            }
            is UpdatePinResult.Fail -> {
                LoginWithPinActivity.showErrorMessage(this, result.errorMessage)
            }
            else -> Unit
        }
    }
}
