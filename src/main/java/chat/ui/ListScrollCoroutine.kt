/*
 * Runs one suspending call on the held list state as a coroutine body for launch.
 */
package chat.ui

import kotlinx.coroutines.CoroutineScope
import app.material.g5

class ListScrollCoroutine(private val listState: g5) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            listState.f()
        }
    }
