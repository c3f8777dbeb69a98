/*
 * Starts a new ListScrollCoroutine for the held list state in the given scope on every invocation,
 * without waiting for it to finish.
 */
package chat.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.material.g5

class ScrollEffectLaunch(
        private val listState: g5,
        private val scope: CoroutineScope
    ) : () -> Unit {
        override fun invoke() {
            scope.launch(
                block = ListScrollCoroutine(listState),
            )
        }
    }
