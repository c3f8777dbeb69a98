/*
 * Hides the bottom sheet variant through the view model and then sets the shared dismissed flag,
 * with no condition on either step.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.home.viewmodel.HomeViewModel2
import kotlin.jvm.internal.Lambda

internal class ContentDismissAction(
    private val contentRepository: HomeViewModel2,
    private val dismissedState: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        contentRepository.hideBottomSheetVariant()
        dismissedState.value = true
    }
}
