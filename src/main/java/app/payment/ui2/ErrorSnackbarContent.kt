/*
 * Renders a snackbar's message as an error-styled AppSnackbar with an "OK" action. The action
 * dismisses whatever snackbar the host currently shows. The dismiss lambda is remembered per
 * hostState, so it is reused across recompositions.
 */
package app.payment.ui2

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import snackbar.AppSnackbar
import snackbar.SnackbarType

class ErrorSnackbarContent(private val hostState: SnackbarHostState) {

    @Composable
    operator fun invoke(snackbarData: SnackbarData) {
        AppSnackbar(
            type = SnackbarType.Error,
            message = snackbarData.message,
            actionLabel = "OK",
            onAction = remember(hostState) { { hostState.currentSnackbarData?.dismiss() } }
        )
    }
}
