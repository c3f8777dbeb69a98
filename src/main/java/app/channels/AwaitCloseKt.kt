/*
 * Suspends a producer coroutine until its channel closes or the wait fails, then runs block once
 * on either path.
 */
package app.channels

import app.coroutines.CancellableContinuation
import app.coroutines.Job
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public suspend fun ProducerChannel<*>.awaitClose(block: () -> Unit) {
    // Fails fast unless the receiver is the calling context's own Job, so the call must come from
    // inside the producer coroutine.
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        // Suspends until the channel's close handler resumes the continuation.
        suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
            val cont = CancellableContinuation<Unit>(1, uCont.intercepted())
            cont.initCancellability()
            // The handler is registered before getResult, so that a close can resume the
            // continuation.
            invokeOnClose(InvokeOnCloseHandler(cont))
            cont.getResult()
        }
    } catch (e: Throwable) {
        block.invoke()
        throw e
    }
    block.invoke()
}
