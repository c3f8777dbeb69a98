/*
 * Looks up how a phone number should sign in and routes it. PIN accounts get a validation event,
 * while the rest log an OTP analytics event, set up the OTP request parameters and start
 * requestOtp on an IO coroutine.
 */
package app.login.viewmodel

import androidx.lifecycle.viewModelScope
import analytics.CommonPropertyModel
import usecase.RequestParams
import kotlinx.coroutines.launch

/**
 * Only a success with non-null data changes anything. A failed lookup or null data emits no event.
 */
suspend fun CustomerLoginViewModel.loginWithPhoneNumber(phoneNumber: String) {
    pinRepository.loginByPhoneNumber(phoneNumber)
        .onSuccess {
            it.data?.let { data ->
                when (data.loginUsingPin) {
                    // A null loginUsingPin falls to the else branch, so it is handled like false
                    // and takes the OTP path.
                    true -> {
                        refundStateValue.setValue(PhoneInputEvent.ValidatePhone(phoneNumber = phoneNumber))
                    }

                    else -> {
                        otpAnalytics.requestOtp(
                            CommonPropertyModel(
                                event = "otp_request",
                                eventCategory = "login",
                                eventAction = "otp request",
                                eventLabel = "otp via whatsapp",
                                screenName = "login",
                            ),
                            phoneNumber
                        )
                        val params = RequestParams()
                        // The params object is attached before the phone is put in. It is the same
                        // instance, so the use case still sees the phone entry when requestOtp
                        // runs.
                        requestOtpUseCase.params = params
                        params.putString("phone", phoneNumber)
                        // requestOtp is launched rather than awaited, so this function returns
                        // before the OTP request finishes.
                        viewModelScope.launch(baseDispatchers.io()) {
                            requestOtp(phoneNumber)
                        }
                    }
                }
            }
        }
}
