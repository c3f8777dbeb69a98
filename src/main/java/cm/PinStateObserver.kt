package cm

import androidx.lifecycle.viewModelScope
import com.fendavel.shop.R
import com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view.LoginWithPinActivity
import feature.loginwithpin.LoginWithPinState
import feature.loginwithpin.UpdatePinCoroutine
import feature.loginwithpin.UpdatePinResult
import feature.loginwithpin.ValidatePinResult
import kotlinx.coroutines.launch

class PinStateObserver(private val activity: LoginWithPinActivity) : (ValidatePinResult) -> Unit {
    override fun invoke(result: ValidatePinResult): Unit = with(activity) {
        when (result) {
            is ValidatePinResult.ValidatePinSuccess -> {
                // In UpdatePin mode a validated PIN goes to the update coroutine; otherwise it is
                // used to generate an OTP.
                if (viewModel.pinState.value == LoginWithPinState.UpdatePin) {
                    // Loading is set before launching, so observers see progress before the update
                    // coroutine runs.
                    viewModel.updatePinResult.value = UpdatePinResult.Loading
                    viewModel.viewModelScope.launch(block = UpdatePinCoroutine(viewModel, result.pin, null))
                } else {
                    viewModel.generateOtp(result.pin, result.phoneNumber)
                }
            }
            is ValidatePinResult.ValidatePinIdle -> {
                // Idle clears any earlier error message.
                showErrorMessage(null)
            }
            is ValidatePinResult.ValidatePinCompleted -> {
                showErrorMessage(getString(R.string.pin_not_matched))
            }
            else -> Unit
        }
    }
}
