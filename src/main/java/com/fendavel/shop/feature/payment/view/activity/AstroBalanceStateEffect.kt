/*
 * Shows the message of an Error or Info order state in the screen's snackbar and does nothing for
 * any other state; showSnackbar suspends until the snackbar is dismissed or times out.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import app.state2.BalanceCreateOrderState

suspend fun AstroBalanceStateEffect(
    scaffoldState: ScaffoldState,
    orderState: State<BalanceCreateOrderState>
) {
    when (val state = orderState.value) {
        is BalanceCreateOrderState.Error -> {
            scaffoldState.snackbarHostState.showSnackbar(state.message)
        }
        is BalanceCreateOrderState.Info -> {
            scaffoldState.snackbarHostState.showSnackbar(state.message)
        }
        else -> {
            // do nothing
        }
    }
}
