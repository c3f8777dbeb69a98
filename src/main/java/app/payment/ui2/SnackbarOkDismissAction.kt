package app.payment.ui2

import androidx.compose.material.SnackbarHostState

/**
 * Dismisses the current snackbar, if any.
 */
class SnackbarOkDismissAction(
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        // No-op when no snackbar is showing; currentSnackbarData is then null.
        snackbarHostState.currentSnackbarData?.dismiss()
    }
}
