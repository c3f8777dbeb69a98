/*
 * Click handler that sets the view model's PIN state to Retry, then publishes LoadingStarted on
 * its OTP event state.
 */
package com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view

import feature.loginwithpin.LoginUiEvent
import feature.loginwithpin.PinAction

class ForgotPinClickFunction(private val activity: LoginWithPinActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.updatePinState(PinAction.Retry)
        activity.viewModel.mutableOtpEvent.value = LoginUiEvent.LoadingStarted
    }
}
