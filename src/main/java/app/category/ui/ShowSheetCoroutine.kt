package app.category.ui

import app.material.BottomSheetController

/** Coroutine body that shows the sheet. */
class ShowSheetCoroutine(private val sheetState: BottomSheetController) {
    /**
     * Suspending, so callers must launch it in a scope, as LaunchSheetAction does.
     */
    suspend operator fun invoke() { sheetState.show() }
}
