/*
 * Acts on login state only once it is Success, and then only when the last OTP event was a UI
 * message; Fail and all other states are ignored.
 */
package cm

import com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view.LoginWithPinActivity
import feature.loginwithpin.LoginState
import feature.loginwithpin.LoginUiEvent
import feature.loginwithpin.PinAction

class PinStateMachineObserver(private val activity: LoginWithPinActivity) : (LoginState) -> Unit {
    override fun invoke(state: LoginState): Unit = with(activity) {
        when (state) {
            is LoginState.Success -> {
                when(val otpResult = viewModel.otpEvent.value) {
                    is LoginUiEvent.LoginUiMessage -> {
                        val pinAction = viewModel.pinState.value
                        // Resend finishes the activity with the OTP message, Error moves the pin
                        // state to Cancel, and any other pin action, including none, leaves things
                        // unchanged.
                        when(pinAction) {
                            is PinAction.Resend -> {
                                LoginWithPinActivity.finishWithResult(this, otpResult.message)
                            }
                            is PinAction.Error -> viewModel.updatePinState(PinAction.Cancel)
                            else -> Unit
                        }
                    }
                    else -> Unit
                }
            }
            is LoginState.Fail -> Unit
            else -> Unit
        }
    }
}
