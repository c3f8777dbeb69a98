package app.payment.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.SnackbarHost
import app.ui.SnackbarType
import app.material.b7_2
import app.material.s6_2
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import app.resources.StringResources
import app.ui.AppSnackbar
import app.ui.SnackbarKind
import com.fendavel.shop.R

class SnackBarErrorContent(private val navState: b7_2) {
    @Composable
    operator fun invoke(snackBarData: s6_2) {
        val dismissOnClick = remember(navState) { DismissDialogAction(navState) }
        SnackbarHost(type = SnackbarType.Error, message = snackBarData.a(), labelAction = "OK", onClick = dismissOnClick)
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
        val actionLabel = StringResources.getString(R.string.text_general_ok, composer)
        // Dismiss action remembered per snackbarHostState
        composer!!.startReplaceableGroup(1157296644)
        // A different host state replaces the cached action, so dismiss always targets the current
        // host.
        val stateChanged = composer.changed(snackbarHostState)
        var onDismiss = composer.rememberedValue()
        // Composer.Empty means nothing is remembered yet, as on first composition.
        if (stateChanged || onDismiss === Composer.Empty) {
            onDismiss = SnackbarDismissAction(snackbarHostState)
            composer.updateRememberedValue(onDismiss)
        }
        // The group closes before AppSnackbar so start and end calls stay paired.
        composer.endReplaceableGroup()
        AppSnackbar(
            null,
            SnackbarKind.Error,
            null,
            message,
            actionLabel,
            onDismiss as () -> Unit,
            composer,
            48,
            5,
        )
    }
}
