package app.refund

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.material.g5

class RequestRefundLaunchAction(
    private val scope: CoroutineScope,
    private val sheetStateHolder: g5,
) : Function0<Unit> {
    override fun invoke() {
        // Returns at once. The suspending work runs in scope and is cancelled along with it.
        scope.launch { RefundRequestCoroutine(sheetStateHolder)() }
    }
}
