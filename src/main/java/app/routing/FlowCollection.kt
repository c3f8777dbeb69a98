package app.routing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts [coroutineBlock] in [coroutineScope]; the returned job cancels the collection. */
fun launchFlowCollection(coroutineScope: CoroutineScope, coroutineBlock: suspend CoroutineScope.() -> Unit): Job =
    coroutineScope.launch(block = coroutineBlock)

@JvmName("launchFlowCollectionIn")
fun CoroutineScope.launchFlowCollection(coroutineBlock: suspend CoroutineScope.() -> Unit): Job =
    launchFlowCollection(this, coroutineBlock)
