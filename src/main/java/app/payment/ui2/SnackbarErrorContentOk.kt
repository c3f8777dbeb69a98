/*
 * Draws each snackbar as an error snackbar whose OK action dismisses the host's current snackbar,
 * with that action remembered across recompositions.
 */
package app.payment.ui2

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import app.ui.AppSnackbar
import app.ui.SnackbarKind

/**
 * Renders the snackbar data as an error snackbar with an "OK" action.
 */
class SnackbarErrorContentOk(
    private val snackbarHostState: SnackbarHostState,
) : Function3<SnackbarData, Composer?, Int, Unit> {
    override fun invoke(snackbarData: SnackbarData, composer: Composer?, changed: Int) {
        val message = snackbarData.message
        // Dismiss action remembered per snackbarHostState
        composer!!.startReplaceableGroup(1157296644)
        // True when a different host state instance is passed than in the previous composition.
        val stateChanged = composer.changed(snackbarHostState)
        var onDismiss = composer.rememberedValue()
        // A new action is built on first composition, when nothing is stored yet, or after the
        // host state changes; otherwise the stored one is reused, so AppSnackbar gets the same
        // object.
        if (stateChanged || onDismiss === Composer.Empty) {
            onDismiss = SnackbarOkDismissAction(snackbarHostState)
            composer.updateRememberedValue(onDismiss)
        }
        composer.endReplaceableGroup()
        // Only the message comes from snackbarData; the label is fixed as OK.
        AppSnackbar(
            null,
            SnackbarKind.Error,
            null,
            message,
            "OK",
            onDismiss as () -> Unit,
            composer,
            24624,
            5,
        )
    }
}
