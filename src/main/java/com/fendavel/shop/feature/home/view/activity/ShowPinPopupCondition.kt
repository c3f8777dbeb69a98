/*
 * True only when the user is logged in, the remote config flag "rc_buyer_popup_pin_enabled" is on,
 * and both passed states are true; any failed check gives false.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.runtime.State

class ShowPinPopupCondition(
    private val activity: CustomerHomeContainerActivity,
    private val isOldBuyerDontHavePin: State<Boolean>,
    private val pinSetState: State<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean {
        CustomerHomeContainerActivity.INITIAL_FLAG
        val viewModel = activity.homeViewModel
        // The session is checked first, so the remote config is read only for logged-in users.
        return if (viewModel.userSession.isLoggedIn() &&
                viewModel.remoteConfig.getBoolean("rc_buyer_popup_pin_enabled")) {
            if (isOldBuyerDontHavePin.value && pinSetState.value) true else false
        } else false

    }
}
