/*
 * Callback that forwards the PIN action current at call time, not at construction, to the
 * activity's navigation handler.
 */
package com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view

import androidx.compose.runtime.State
import feature.loginwithpin.PinAction

class NavigationEventFunction(
    private val activity: LoginWithPinActivity,
    private val actionState: State<PinAction>
) : () -> Unit {
    override fun invoke() {
        LoginWithPinActivity.handleNavigationEvent(activity, actionState.value)
    }
}
