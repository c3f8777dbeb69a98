package app.activitysheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.material.g5
import u0.t0_2

// Launches the sheet state's suspend call in the scope, then runs onComplete.
class SetupPinCallback(
    private val sheetState: g5,
    private val onComplete: () -> Unit,
    private val scope: CoroutineScope
) : t0_2 {
    override fun a() {
        scope.launch {
            sheetState.d()
        }
        // launch only schedules sheetState.d(), so onComplete runs without waiting for it to
        // finish.
        onComplete()
    }
}
