package app.activitysheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.material.g5

class SheetHideLauncher(val sheetState: g5, val scope: CoroutineScope) : Function0<Unit> {

    /**
     * Returns at once, and the hide runs in a coroutine on scope.
     */
    override fun invoke() {
        scope.launch(block = SheetHideEffect(sheetState))
    }
}
