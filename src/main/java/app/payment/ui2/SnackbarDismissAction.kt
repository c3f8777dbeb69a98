package app.payment.ui2

import androidx.compose.material.SnackbarHostState

/**
 * Dismisses the current snackbar, if any.
 */
class SnackbarDismissAction(
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        // Does nothing when no snackbar is showing; currentSnackbarData is null then.
        snackbarHostState.currentSnackbarData?.dismiss()
    }
}
