package app.activitysheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class LaunchSheetAction(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope
) : () -> Unit {
    /**
     * show() runs in a coroutine launched on scope, so invoke returns without waiting.
     */
    override fun invoke() {
        scope.launch { sheetState.show() }
    }
}
