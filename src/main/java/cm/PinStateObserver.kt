/*
 * Routes PIN validation results for the PIN login screen: a valid PIN either updates the PIN or
 * requests an OTP, depending on the current pin action, while the idle and completed outcomes show
 * messages through the activity.
 */
package cm

import androidx.lifecycle.viewModelScope
import com.fendavel.shop.R
import com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view.LoginWithPinActivity
import feature.loginwithpin.PinAction
import feature.loginwithpin.UpdatePinResult
import feature.loginwithpin.ValidatePinResult
import feature.loginwithpin.updatePinAndReport
import kotlinx.coroutines.launch

class PinStateObserver(private val activity: LoginWithPinActivity) : (ValidatePinResult) -> Unit {
    override fun invoke(result: ValidatePinResult): Unit = with(activity) {
        when (result) {
            is ValidatePinResult.Success -> {
                // Only the Initial pin action updates the PIN; the verify event is set to in
                // progress before the coroutine running updatePinAndReport starts, and any other
                // action generates an OTP for the PIN and phone number.
                if (viewModel.pinState.value == PinAction.Initial) {
                    viewModel.mutableVerifyEvent.value = UpdatePinResult.UpdatePinInProgress
                    viewModel.viewModelScope.launch { viewModel.updatePinAndReport(result.pin) }
                } else {
                    viewModel.generateOtp(result.pin, result.phoneNumber)
                }
            }
            is ValidatePinResult.ValidatePinIdle -> {
                LoginWithPinActivity.showErrorMessage(this, "")
            }
            is ValidatePinResult.ValidatePinCompleted -> {
                // A completed validation reaching this branch is reported as the PINs not
                // matching.
                LoginWithPinActivity.showErrorMessage(this, getString(R.string.pin_not_matched))
            }
            else -> Unit
        }
    }
}
