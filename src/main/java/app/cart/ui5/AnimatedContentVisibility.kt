/*
 * Shows an error banner across the full width, with title and text taken from the close-reason
 * model. Dismissing the banner sets the shared visibility flag to false, which the enclosing
 * animated-visibility block can react to by hiding it.
 */
package app.cart.ui5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.customer.address.LocationCloseReason2
import kotlin.jvm.internal.Lambda

// Arity 3: the composable form also takes the composer and the change flags.
internal class AnimatedContentVisibility(
    private val contentModel: LocationCloseReason2,
    private val visibleState: MutableState<Boolean>,
) : Lambda<Unit>(3), @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        // Keyed on the state object, so recomposition keeps the same dismiss action until a
        // different flag state is passed in.
        val onDismiss = remember(visibleState) {
            ResetFlagAction(visibleState)
        }

        ErrorBanner(
            modifier = Modifier.fillMaxWidth(),
            title = contentModel.reasonTitle,
            description = contentModel.reasonContent,
            dismiss = onDismiss
        )
    }
}
