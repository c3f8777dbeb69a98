package cm

import com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view.LoginWithPinActivity
import feature.loginwithpin.UpdatePinResult

class OtpResultObserver(private val activity: LoginWithPinActivity) : (UpdatePinResult) -> Unit {
    override fun invoke(result: UpdatePinResult) = with(activity) {
        when (result) {
            is UpdatePinResult.UpdatePinSuccess -> {
                // Success closes the activity with the message; failure keeps it open and shows
                // the error.
                finishWithResult(result.message)
            }
            is UpdatePinResult.UpdatePinFailure -> {
                showErrorMessage(result.errorMessage)
            }
            else -> Unit
        }
    }
}
