/*
 * Holds the state of a login-with-PIN screen as LiveData pairs: writable fields are private or
 * internal, and each is exposed through a read-only LiveData. generateOtp requests an OTP for a
 * phone number and posts the outcome to otpResult. fetchCurrentUserStatus loads customer info,
 * stores it in userSession and drives loginState. submitPin checks an entered PIN against the pin
 * field and reports through pinAction. Coroutines run in viewModelScope, so they are cancelled
 * when the ViewModel is cleared.
 */
package feature.loginwithpin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.onboarding.otp.RequestOtpUseCase
import app.onboarding2.FetchUserStatusUseCase
import auth.pin.repository.PinRepository
import kotlinx.coroutines.launch
import session.UserSession
import usecase.RequestParams

class LoginWithPinViewModel(
    internal val pinRepository: PinRepository,
    internal val userSession: UserSession,
    private val requestOtpUseCase: RequestOtpUseCase,
    private val fetchUserStatusUseCase: FetchUserStatusUseCase
) : ViewModel() {
    private val _pinState: MutableLiveData<PinAction> = MutableLiveData()
    val pinState: LiveData<PinAction> = _pinState

    private val _pinAction: MutableLiveData<ValidatePinResult> = MutableLiveData()
    val pinAction: LiveData<ValidatePinResult> = _pinAction

    internal val mutableOtpEvent = MutableLiveData<LoginWithPinUiEvent>()
    val otpEvent: LiveData<LoginWithPinUiEvent> = mutableOtpEvent

    internal val mutableVerifyEvent = MutableLiveData<UpdatePinResult>()
    val verifyEvent: LiveData<UpdatePinResult> = mutableVerifyEvent

    /**
     * Starts as Idle so observers receive a value before any fetch runs.
     */
    internal val mutableLoginState : MutableLiveData<LoginState> = MutableLiveData(LoginState.Idle)
    val loginState : LiveData<LoginState> = mutableLoginState

    /**
     * Reference PIN for submitPin; while it is unset its value is null, so every submitted PIN
     * counts as a mismatch.
     */
    internal val pin: MutableLiveData<String> = MutableLiveData()

    internal val mutablePhoneNumber = MutableLiveData<String>()
    val phoneNumber: LiveData<String> = mutablePhoneNumber

    private val _otpResult = MutableLiveData<LoginPinResult>()
    val otpResult: LiveData<LoginPinResult> = _otpResult

    /**
     * Starts at 3.
     */
    private val _attempts = MutableLiveData(3)
    val attempts: LiveData<Int> = _attempts

    fun generateOtp(
        pin: String, phoneNumber : String
    ) {
        // Only the phone number is sent, under the key "phone"; pin is just carried into the
        // Success result.
        val options = RequestParams()
        options["phone"] = phoneNumber

        // Params are assigned on the use case object rather than passed to the call, so they must
        // be set before executeOnBackground runs.
        requestOtpUseCase.params = options

        viewModelScope.launch {
            val response =  requestOtpUseCase.executeOnBackground()

            response.onFailure {
                // A failure with a null message is reported with an empty string.
                _otpResult.postValue(LoginPinResult.Fail(it.message ?: ""))
            }

            response.onSuccess {
                _otpResult.postValue(LoginPinResult.Success(pin, phoneNumber))
            }

        }
    }

    fun fetchCurrentUserStatus() {
        viewModelScope.launch {
            fetchUserStatusUseCase().onFailure {
                mutableLoginState.postValue(LoginState.Fail(it.message ?: ""))
            }.onSuccess { customerInfo ->
                userSession.saveCustomerInfo(customerInfo)
                // saveCustomerInfo is called before Success is posted.
                mutableLoginState.postValue(LoginState.Success)
            }
        }
    }

    /**
     * Uses value rather than postValue, so it must be called on the main thread.
     */
    fun updatePinState(pinState: PinAction) {
        _pinState.value = pinState
    }

    // Cancels when the entered pin differs from the stored one, submits otherwise
    fun submitPin(pin: String, phoneNumber: String?) {
        // Also sets value directly, so it too must run on the main thread.
        if (pin != this.pin.value) {
            _pinAction.value = ValidatePinResult.ValidatePinCompleted
        } else {
            _pinAction.value = ValidatePinResult.Success(pin, phoneNumber.orEmpty())
        }
    }

}
