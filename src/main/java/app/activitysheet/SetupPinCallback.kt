package app.activitysheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.DisposableEffectResult

// Launches the sheet state's hide in the scope, then runs onComplete.
@OptIn(ExperimentalMaterialApi::class)
class SetupPinCallback(
    private val sheetState: ModalBottomSheetState,
    private val onComplete: () -> Unit,
    private val scope: CoroutineScope
) : DisposableEffectResult {
    override fun dispose() {
        scope.launch {
            sheetState.hide()
        }
        // launch only schedules sheetState.hide(), so onComplete runs without waiting for it to
        // finish.
        onComplete()
    }
}
