/*
 * Logs in with a phone number and pin through the view model's pin repository. On a valid response
 * it saves the returned token to the user session. Each outcome is reported as a LoginUiEvent on
 * mutableOtpEvent.
 */
package feature.loginwithpin

import app.errors.extractErrorMessage
import com.fendavel.shop.core.network.model.UserModel
import com.fendavel.shop.data.auth.pin.network.request.LoginUsingPinRequest

// sends login request and emits the resulting event to the UI
internal suspend fun LoginWithPinViewModel.loginWithPinLogin(pin: String, number: String) {
    // Assigned directly rather than posted, so loading is set before the request suspends.
    mutableOtpEvent.value = LoginUiEvent.LoadingStarted

    pinRepository.loginUsingPin(LoginUsingPinRequest(phoneNumber = number, pin = pin))
        .onFailure { error ->
            mutableOtpEvent.postValue(LoginUiEvent.LoginUiFailure(error.extractErrorMessage()))
        }
        .onSuccess { body ->
            val data = body.data
            // A success response whose data is null posts no event.
            if (data != null) {
                if (data.isValid == true) {
                    // A missing token is stored as an empty string.
                    val userModel = UserModel(accessToken = data.token.orEmpty())
                    userSession.saveUser(userModel)

                    mutableOtpEvent.postValue(LoginUiEvent.LoginUiMessage(data.message.orEmpty()))
                } else {
                    if (data.needReset == true) {
                        mutableOtpEvent.postValue(LoginUiEvent.NavigateHome)
                    } else {
                        mutableOtpEvent.postValue(LoginUiEvent.LoginUiFailure(data.message.orEmpty()))
                    }
                }
            }
        }
}
