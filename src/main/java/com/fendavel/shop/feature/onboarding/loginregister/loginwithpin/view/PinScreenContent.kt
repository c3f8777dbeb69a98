/*
 * Composable that renders the PIN setup screen from the caller's states and wires its callbacks to
 * handler classes that each hold the activity. The confirm-PIN state is passed as the screen's
 * error message. When the event state is NavigateHome, a blocked-PIN screen is also composed, and
 * it offers OTP only when a phone number is known.
 */
package com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view

import app.activitysheet.ClearAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import feature.loginwithpin.LoginUiEvent
import feature.loginwithpin.LoginWithPinUiEvent
import feature.loginwithpin.PinAction
import app.onboarding.setuppin.BlockedPinScreen
import app.onboarding.setuppin.SetupPinScreen

@Composable
fun PinScreenContent(
    activity: LoginWithPinActivity,
    phoneNumber: String,
    isGwpEligible: Boolean,
    pinState: MutableState<String>,
    confirmPinState: State<String>,
    titleState: MutableState<Pair<String, String>>,
    actionState: State<PinAction>,
    eventState: State<LoginWithPinUiEvent>
) {
    val pin = pinState.value
    val confirmPin = confirmPinState.value
    val title = titleState.value.first
    val subText = titleState.value.second
    // The forgot-PIN link is visible only in the Resend or Error states.
    val error = actionState.value is PinAction.Resend || actionState.value is PinAction.Error
    SetupPinScreen(
        pinValue = pin,
        errorMessage = confirmPin,
        title = title,
        subtitle = subText,
        isForgotPinVisible = error,
        onPinValueChange = PinEnteredFunction(activity, pinState, actionState),
        onForgotPinClick = OnForgotPinReference(activity),
        onNextClick = NavigationEventFunction(activity, actionState)
    )
    when (eventState.value) {
        is LoginUiEvent.NavigateHome -> {
            BlockedPinScreen.Content(
                showOtp = phoneNumber.isNotEmpty(),
                onForgotPin = ForgotPinClickFunction(activity),
                onOtp = GenerateOtpFunction(activity, phoneNumber),
                onCancel = CloseResultFunction(activity)
            )
        }

        else -> {
            // no-op
        }
    }
    // ClearAction is composed only while isGwpEligible is true, on each recomposition.
    if (isGwpEligible) {
        ClearAction()
    }
}
