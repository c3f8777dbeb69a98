/*
 * Non-suspending click handler. It launches SheetHideEffect in the given scope and returns at
 * once, without waiting for the sheet to finish hiding.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.activitysheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

class SheetHideLauncher(val sheetState: ModalBottomSheetState, val scope: CoroutineScope) : Function0<Unit> {

    override fun invoke() {
        scope.launch(block = SheetHideEffect(sheetState))
    }
}
