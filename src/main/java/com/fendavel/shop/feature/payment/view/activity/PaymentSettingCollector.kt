package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.errors.ErrorMessages
import com.fendavel.shop.feature.payment.view.presentation.GoPaySettingState

/**
 * Updates the fail or success message from the current GoPay setting state.
 */
suspend fun collectPaymentSetting(
    settingState: State<GoPaySettingState>,
    failMessage: MutableState<String>,
    successMessage: MutableState<String>
) {
    // States other than Fail and Success leave both messages untouched, so an earlier message
    // stays until it is overwritten. Each call updates at most one message.
    when (settingState.value) {
        is GoPaySettingState.Fail -> failMessage.value =
            ErrorMessages.wrapHttpError((settingState.value as GoPaySettingState.Fail).error)
        is GoPaySettingState.Success -> successMessage.value =
            (settingState.value as GoPaySettingState.Success).result.message()
        else -> {}
    }
}
