/*
 * Checks a pin and a remember flag through the pin repository and posts the outcome to
 * mutableOtpEvent. It branches the same way as the login flow but saves no user session.
 */
package feature.loginwithpin

import app.errors.extractErrorMessage
import com.fendavel.shop.data.auth.pin.network.request.ValidatePinRequest

// sends validation request and emits the resulting event to the UI
internal suspend fun LoginWithPinViewModel.validatePinAndReport(pin: String, remember: Boolean) {
    // Assigned synchronously so loading is set before the request suspends.
    mutableOtpEvent.value = LoginUiEvent.LoadingStarted

    pinRepository.validatePin(ValidatePinRequest(pin, remember))
        .onSuccess { body ->
            val data = body.data
            // Null data posts no event.
            if (data != null) {
                if (data.isValid == true) {
                    mutableOtpEvent.postValue(LoginUiEvent.LoginUiMessage(data.message.orEmpty()))
                } else {
                    // An invalid pin that needs a reset posts NavigateHome rather than a failure.
                    if (data.needReset == true) {
                        mutableOtpEvent.postValue(LoginUiEvent.NavigateHome)
                    } else {
                        mutableOtpEvent.postValue(LoginUiEvent.LoginUiFailure(data.message.orEmpty()))
                    }
                }
            }
        }
        .onFailure { error ->
            mutableOtpEvent.postValue(LoginUiEvent.LoginUiFailure(error.extractErrorMessage()))
        }
}
