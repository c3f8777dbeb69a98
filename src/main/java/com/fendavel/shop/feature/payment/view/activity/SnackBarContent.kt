/*
 * Supplies two snackbar renderers. SnackBarContent draws a two-line padded MessageBar with the
 * snackbar's message, styled Error while the balance order state is ErrorState and General in
 * every other state. SnackbarContent draws an AppSnackbar whose type comes from a mutable state,
 * with the platform OK label as its action and a dismiss handler.
 */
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
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import snackbar.AppSnackbar
import snackbar.SnackbarType

class SnackBarContent(
    private val snackBarState: State<BalanceCreateOrderState>
) {
    @Composable
    operator fun invoke(snackBarData: SnackbarData) {
        // The order state is read during composition, so a change of that state recomposes the bar
        // with the matching style.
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

/***
 * Snackbar content with an OK action that dismisses it
 */
class SnackbarContent(private val hostState: ScaffoldState, private val state: MutableState<SnackbarType>) {
    @Composable
    operator fun invoke(snackbarData: SnackbarData) {
        // remember keyed on state and hostState keeps one dismiss handler across recompositions
        // until either holder changes.
        AppSnackbar(
            type = state.value,
            title = snackbarData.message,
            action = stringResource(android.R.string.ok),
            onDismiss = remember(state, hostState) { SnackbarDismissAction3(hostState, state) }
        )
    }
}
