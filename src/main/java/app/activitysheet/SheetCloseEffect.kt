package app.activitysheet

import kotlinx.coroutines.CoroutineScope
import app.material.g5

class SheetCloseEffect(val sheetState: g5) : suspend (CoroutineScope) -> Unit {

    /**
     * Same body as SheetHideEffect: suspends until sheetState.d() returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.d()
    }
}
