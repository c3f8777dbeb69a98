/*
 * Builds a callback that launches the bottom sheet hide in scope, then calls onDone right away
 * without waiting for the hide to finish.
 */
package app.activitysheet

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun ResetStepperAction(
    state: ModalBottomSheetState,
    onDone: () -> Unit,
    scope: CoroutineScope
): () -> Unit = {
    scope.launch {
        state.hide()
    }
    onDone()
}
