package app.category.ui

import app.material.BottomSheetController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches the sheet coroutine in the given scope. */
class LaunchSheetAction(
    private val sheetState: BottomSheetController,
    private val scope: CoroutineScope
) : () -> Unit {
    /**
     * Returns at once; the sheet shows later, and cancelling the scope drops a pending show.
     */
    override fun invoke() { scope.launch { ShowSheetCoroutine(sheetState)() } }
}
