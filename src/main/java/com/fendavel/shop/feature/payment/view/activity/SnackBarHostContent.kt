/*
 * Provides two snackbar hosts. SnackBarHostContent binds a SnackbarHost to the given host state
 * and draws each snackbar with SnackBarContent, whose style follows the balance order state.
 * SnackbarHostContent draws a single error snackbar with an OK action.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.state2.BalanceCreateOrderState
import androidx.compose.material.SnackbarData
import androidx.compose.ui.res.stringResource
import app.ui.AppSnackbar
import app.ui.SnackbarType

class SnackBarHostContent(
    private val snackBarState: State<BalanceCreateOrderState>
) {
    @Composable
    operator fun invoke(snackBarHostState: SnackbarHostState) {
        // A fresh SnackBarContent is built for each snackbar; it only reads snackBarState.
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

@Composable
internal fun SnackbarHostContent(
    snackbarHostState: SnackbarHostState,
    snackbarData: SnackbarData,
) {
    val message = snackbarData.message
    val actionLabel = stringResource(android.R.string.ok)

    // The type here is Error whatever the state, and the OK action calls
    // dismissPaymentDialogAction on the host state.
    AppSnackbar(
        type = SnackbarType.Error,
        message = message,
        actionLabel = actionLabel,
        onAction = {
            snackbarHostState.dismissPaymentDialogAction()
        },
    )
}
