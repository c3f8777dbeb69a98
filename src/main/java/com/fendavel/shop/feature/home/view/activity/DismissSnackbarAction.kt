/*
 * Dismisses the snackbar the host is showing; when none is shown, the call does nothing.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.material.SnackbarHostState

class DismissSnackbarAction(private val hostState: SnackbarHostState) : () -> Unit {
    override fun invoke() {
        hostState.currentSnackbarData?.dismiss()
    }
}
