/*
 * Zero-argument callback that launches the coroutine block built by refundScreenEffect from the
 * sheet state in the given scope.
 */
package app.refund

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LaunchSheetAction(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {

        scope.launch(block = refundScreenEffect(sheetState))
    }
}
