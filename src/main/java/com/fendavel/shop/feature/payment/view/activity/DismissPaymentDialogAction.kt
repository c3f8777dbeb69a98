/*
 * Dismisses the snackbar currently shown by the given host; with none shown it does nothing.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.SnackbarHostState

class DismissPaymentDialogAction(
    private val controller: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        controller.currentSnackbarData?.dismiss()
    }
}
