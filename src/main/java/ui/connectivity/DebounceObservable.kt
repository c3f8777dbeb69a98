/*
 * Process-wide sink for actions: whatever is posted to debounceFlow runs on a Default-dispatcher
 * coroutine that starts the first time this object is touched.
 */
package ui.connectivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

object DebounceObservable {

    /**
     * Read once, when the collector starts; later changes don't switch the collecting branch.
     */
    var debounceMillis: Long = 50
    /**
     * Starts with a no-op. StateFlow skips a value equal to the current one, so posting the same
     * lambda instance twice in a row is ignored the second time.
     */
    val debounceFlow: MutableStateFlow<() -> Unit> = MutableStateFlow<() -> Unit>({})

    init {
        CoroutineScope(Dispatchers.Default).launch {
            // With the default delay every latest action runs without debouncing.
            if (debounceMillis == 50L) {
                debounceFlow.collectLatest { it() }
            } else {
                debounceFlow.debounce(debounceMillis).collect { it() }
            }
        }
    }
}
