/*
 * Broadcasts ErrorKind values app-wide: callers suspend in emit, and collectors read the read-only
 * publicEvents view.
 */
package app.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object EventBus {
    private val _events = MutableSharedFlow<ErrorKind>()
    val publicEvents = _events.asSharedFlow()

    suspend fun emit(error: ErrorKind) {
        _events.emit(error)
    }
}
