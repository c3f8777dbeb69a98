@file:OptIn(ExperimentalMaterialApi::class)

package app.activitysheet

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

class SheetHideEffect(val sheetState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs as a coroutine body and returns once sheetState.hide() completes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
