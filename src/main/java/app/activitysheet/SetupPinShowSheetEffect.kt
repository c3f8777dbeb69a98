package app.activitysheet

import app.material.g5

/**
 * Must run in a coroutine; returns only once the call on sheetState completes.
 */
suspend fun SetupPinShowSheetEffect(sheetState: g5) {
    sheetState.d()
}
