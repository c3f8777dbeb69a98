/*
 * Coroutine block that hides a modal bottom sheet. Because it is a suspend function of
 * CoroutineScope, it can be passed directly as a launch block.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.activitysheet

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

class SheetCloseEffect(val sheetState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {

    /**
     * Same body as SheetHideEffect: suspends until sheetState.hide() returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
