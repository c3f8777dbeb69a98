package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineBuilders {
    /** Launches [block] in [scope] with [context] added; [startMode] 1 is the default eager start. */
    fun launch(scope: CoroutineScope, context: CoroutineContext, startMode: Int, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, if (startMode == 1) CoroutineStart.DEFAULT else CoroutineStart.LAZY, block)
}

object CoroutineDispatchers {
    /** The scope's own context is kept: nothing is added to it. */
    val launchContext: CoroutineContext = EmptyCoroutineContext
}
