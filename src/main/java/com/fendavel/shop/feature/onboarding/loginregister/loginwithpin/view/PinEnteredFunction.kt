/*
 * Handles each PIN change by storing the digits and clearing the error message, and once the PIN
 * is complete, either rejects it or dispatches it by the current PinAction. A complete PIN made of
 * one repeated character is rejected with an error string unless the state is Resend or Error.
 * Otherwise the phone number is resolved and the PIN goes to the view model. Depending on the
 * action, the flow moves from Retry to Loading or from Cancel to Initial, or the PIN is submitted
 * or validated.
 */
package com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.R
import kotlinx.coroutines.launch
import feature.loginwithpin.PinAction
import feature.loginwithpin.loginWithPinLogin
import feature.loginwithpin.validatePinAndReport

class PinEnteredFunction(
    private val activity: LoginWithPinActivity,
    private val pinState: MutableState<String>,
    private val actionState: State<PinAction>
) : (String, Boolean) -> Unit {
    override fun invoke(pin: String, isComplete: Boolean) {
        pinState.value = pin
        // The error is cleared on every keystroke, so a message shown for an earlier PIN
        // disappears as soon as the input changes.
        LoginWithPinActivity.showErrorMessage(activity, "")
        val action = actionState.value
        if (isComplete) {
            // For example, "1111" under Initial shows the same-character error, while "1111" under
            // Resend skips this check.
            if (pin.all { it == pin[0] } && action !is PinAction.Resend && action !is PinAction.Error) {
                LoginWithPinActivity.showErrorMessage(activity, 
                    activity.getString(R.string.all_character_same_error)
                )
            } else {
                with(activity.viewModel) {
                    // Without a number in the intent, the customer's number is used with the local prefix
                    val phoneNumber = activity.intent.extras?.getString("PhoneNumber").orEmpty().ifEmpty {
                        // For example, "+628123" becomes "08123"; replace acts on every
                        // occurrence, not only a leading prefix.
                        userSession.getCustomerInfo()?.phoneNumber.orEmpty().replace("+62", "0")
                    }
                    when (action) {
                        is PinAction.Retry -> {
                            this.pin.value = pin
                            updatePinState(PinAction.Loading)
                        }

                        is PinAction.Error -> {
                            viewModelScope.launch { validatePinAndReport(pin, true) }
                        }

                        is PinAction.Loading -> submitPin(pin, phoneNumber)
                        is PinAction.Initial -> submitPin(pin, phoneNumber)
                        is PinAction.Cancel -> {
                            this.pin.value = pin
                            updatePinState(PinAction.Initial)
                        }

                        is PinAction.Resend -> {
                            if (phoneNumber.isNotEmpty()) {
                                viewModelScope.launch { loginWithPinLogin(pin, phoneNumber) }
                            } else {
                                viewModelScope.launch { validatePinAndReport(pin, false) }
                            }
                        }

                        else -> {
                            // no-op
                        }
                    }
                }
            }
        }
    }
}
