/*
 * Callback that resets the view model's PIN state to Retry and emits no event.
 */
package com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view

import feature.loginwithpin.PinAction

class OnForgotPinReference(private val activity: LoginWithPinActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.updatePinState(PinAction.Retry)
    }
}
