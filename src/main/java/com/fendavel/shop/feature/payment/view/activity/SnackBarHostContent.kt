package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.state2.BalanceCreateOrderState

class SnackBarHostContent(
    private val snackBarState: State<BalanceCreateOrderState>
) {
    @Composable
    operator fun invoke(snackBarHostState: SnackbarHostState) {
        // A new SnackBarContent is made for each snackbar shown, reading the same state holder.
        SnackbarHost(
            hostState = snackBarHostState,
            snackbar = { data ->
                SnackBarContent(snackBarState).invoke(
                    snackBarData = data
                )
            }
        )
    }
}
