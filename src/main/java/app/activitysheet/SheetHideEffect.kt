package app.activitysheet

import kotlinx.coroutines.CoroutineScope
import app.material.g5

class SheetHideEffect(val sheetState: g5) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs as a coroutine body and returns once sheetState.d() completes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.d()
    }
}
