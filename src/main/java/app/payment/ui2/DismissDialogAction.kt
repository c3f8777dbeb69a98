package app.payment.ui2

import androidx.compose.material.SnackbarHostState

/**
 * Dismisses the current entry of the given snackbar host state, if there is one.
 */
class DismissDialogAction(private val dialogState: SnackbarHostState) : () -> Unit {
    override fun invoke() {
        // When no snackbar is showing nothing is dismissed, so calling with no entry does nothing.
        dialogState.currentSnackbarData?.dismiss()
    }
}
