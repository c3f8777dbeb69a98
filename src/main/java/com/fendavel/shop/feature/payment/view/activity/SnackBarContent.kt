package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.state2.BalanceCreateOrderState
import theme.ChipDimens
import ui.message.MessageBar
import ui.message.MessageStyle
import ui.message.TextLines

/**
 * Snackbar whose style follows the create-order state.
 */
class SnackBarContent(
    private val snackBarState: State<BalanceCreateOrderState>
) {
    @Composable
    operator fun invoke(snackBarData: SnackbarData) {
        MessageBar(
            modifier = Modifier
                .padding(all = ChipDimens.spacing),
            style = when (snackBarState.value) {
                is BalanceCreateOrderState.ErrorState -> MessageStyle.Error
                else -> MessageStyle.General
            },
            lines = TextLines.TWO_LINE,
            text = snackBarData.message
        )
    }
}
