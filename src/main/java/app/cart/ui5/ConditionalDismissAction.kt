/*
 * On a false argument, hides the bottom sheet variant through the view model, runs the dismiss
 * callback, and then marks the shared state as dismissed; a true argument does nothing.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.home.viewmodel.HomeViewModel2
import kotlin.jvm.internal.Lambda

internal class ConditionalDismissAction(
    private val contentRepository: HomeViewModel2,
    private val onDismissed: Function0<Unit>,
    private val dismissedState: MutableState<Boolean>
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (!p1) {
            contentRepository.hideBottomSheetVariant()
            onDismissed()
            dismissedState.value = true
        }
    }
}
