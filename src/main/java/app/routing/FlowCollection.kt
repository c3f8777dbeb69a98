package app.routing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts [block] in [scope]; the returned job cancels the collection. */
fun launchFlowCollection(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(block = block)

@JvmName("launchFlowCollectionIn")
fun CoroutineScope.launchFlowCollection(block: suspend CoroutineScope.() -> Unit): Job =
    launchFlowCollection(this, block)
