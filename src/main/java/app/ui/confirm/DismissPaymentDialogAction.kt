/*
 * Dismisses the snackbar that the host state is currently showing, if it is showing one.
 */
package app.ui.confirm

import androidx.compose.material.SnackbarHostState

class DismissPaymentDialogAction(
    val snackbarState: SnackbarHostState
) {
     operator fun invoke() {
        snackbarState.currentSnackbarData?.dismiss()
    }
}
