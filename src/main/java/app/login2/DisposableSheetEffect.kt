/*
 * Disposal result that starts hiding the bottom sheet in the given scope when its effect leaves
 * composition, then reports DisposeEvent.
 */
package app.login2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class DisposableSheetEffect(
    private val scope: CoroutineScope,
    private val onEvent: (ProminentDisclosureEvent) -> Unit,
    private val sheetState: ModalBottomSheetState,
) : DisposableEffectResult {

    override fun dispose() {
        // The hide runs as a coroutine, so DisposeEvent is sent before hiding finishes.
        scope.launch { HideSheetEffect(sheetState) }
        onEvent(ProminentDisclosureEvent.DisposeEvent)
    }
}
