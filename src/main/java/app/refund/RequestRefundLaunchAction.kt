/*
 * Click callback that opens the modal bottom sheet by launching its show call in the given scope.
 */
package app.refund

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class RequestRefundLaunchAction(
    private val scope: CoroutineScope,
    private val sheetStateHolder: ModalBottomSheetState,
) : Function0<Unit> {
    override fun invoke() {
        // show suspends, so it runs in a new coroutine and invoke returns at once.
        scope.launch { RefundRequestCoroutine(sheetStateHolder)() }
    }
}
