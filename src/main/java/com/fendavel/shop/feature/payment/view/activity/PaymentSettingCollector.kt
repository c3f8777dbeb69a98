/*
 * Copies the outcome of a balance state into one of two message states. A failure's display
 * message goes into failMessage, and a success's phone number goes into successMessage. Any other
 * state leaves both unchanged.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.errors.getDisplayMessage
import app.payment.presentation.GoPayBalanceState

/**
 * Updates the fail or success message from the current GoPay balance state.
 */
suspend fun collectPaymentSetting(
    settingState: State<GoPayBalanceState>,
    failMessage: MutableState<String>,
    successMessage: MutableState<String>
) {
    when (settingState.value) {
        is GoPayBalanceState.Fail -> failMessage.value =
            (settingState.value as GoPayBalanceState.Fail).error.getDisplayMessage()
        is GoPayBalanceState.Success -> successMessage.value =
            (settingState.value as GoPayBalanceState.Success).result.phoneNumber
        else -> {}
    }
}
