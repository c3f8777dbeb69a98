/*
 * Shows the bottom sheet if the visibility state is currently true; a null controller is skipped.
 */
package app.cart.ui4

import androidx.compose.runtime.State
import app.bottomsheet.BottomSheetController

suspend fun CategoryScreenEffect(
    onComplete: BottomSheetController?,
    isVisibleState: State<Boolean>
) {
    val isVisible: Boolean = isVisibleState.value
    if (isVisible) onComplete?.show()
}
