package app.refund

import kotlinx.coroutines.CoroutineScope
import app.material.g5

/**
 * Nothing runs here; state.d() is called only when the returned block is invoked.
 */
fun refundScreenEffect(state: g5): suspend CoroutineScope.() -> Unit = {
    state.d()
}
