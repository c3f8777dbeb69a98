/*
 * Two classes draw snackbar data as an error snackbar, keeping one dismiss action per host state
 * across recompositions. One uses remember and a literal OK label; the other drives the composer
 * directly, fetching a localized label, caching the action in a replaceable group, then calling
 * the snackbar lambda with that composer.
 */
package app.payment.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import resources.StringResources
import snackbar.AppSnackbar
import snackbar.SnackbarType
import com.fendavel.shop.R

class SnackBarErrorContent(private val navState: SnackbarHostState) {
    @Composable
    operator fun invoke(snackBarData: SnackbarData) {
        // Rebuilt only when navState changes; otherwise the remembered action is reused.
        val dismissOnClick = remember(navState) { DismissDialogAction(navState) }
        AppSnackbar(type = SnackbarType.Error, message = snackBarData.message, actionLabel = "OK", onAction = dismissOnClick)
    }
}

/**
 * Renders the snackbar data as an error snackbar with a localized OK action.
 */
class SnackbarErrorContent(
    private val snackbarHostState: SnackbarHostState,
) : Function3<SnackbarData, Composer?, Int, Unit> {
    override fun invoke(snackBarData: SnackbarData, composer: Composer?, changed: Int) {
        val message = snackBarData.message
        // composer!! throws when no composer is passed.
        val actionLabel = StringResources.getString(R.string.text_general_ok, composer!!)
        // Dismiss action remembered per snackbarHostState
        composer.startReplaceableGroup(1157296644)
        val stateChanged = composer.changed(snackbarHostState)
        var onDismiss = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, so the action is built on first composition
        // or after the host state changes.
        if (stateChanged || onDismiss === Composer.Empty) {
            onDismiss = SnackbarDismissAction(snackbarHostState)
            composer.updateRememberedValue(onDismiss)
        }
        composer.endReplaceableGroup()
        // The snackbar is drawn through its composable lambda, called with this composer.
        val snackbar: @Composable () -> Unit = { AppSnackbar(SnackbarType.Error, message, actionLabel, onDismiss as () -> Unit) }
        (snackbar as (Composer, Int) -> Unit)(composer, 0)
    }
}
