/*
 * Dismisses the snackbar the host state is currently showing, and does nothing when none is shown.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.SnackbarHostState

/**
 * Action to dismiss snackbar
 */
class DismissSnackbarAction(
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        snackbarHostState.currentSnackbarData?.dismiss()
    }
}
