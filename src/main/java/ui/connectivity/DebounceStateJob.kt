/*
 * Runs each action posted to the state's flow once no newer action arrives within delayMillis;
 * suspends for as long as it collects.
 */
package ui.connectivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce

suspend fun CoroutineScope.debounceStateJob(debounceState: DebounceState, delayMillis: Long) {
    debounceState.debounceFlow.debounce(delayMillis)
        .collect({ it() })
}
