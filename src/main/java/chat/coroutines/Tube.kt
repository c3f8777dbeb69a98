package chat.coroutines

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Values go only to collectors registered at the moment of emission; nothing is buffered or
 * replayed.
 */
internal class Tube<T> : Flow<T>, FlowCollector<T> {

    private val mutex = Mutex()
    /**
     * A set, so a collector registered twice is held once.
     */
    private val subscribers = HashSet<FlowCollector<T>>()

    /**
     * Never returns normally; suspends until the collecting coroutine is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        mutex.withLock {
            subscribers.add(collector)
        }
        // The collector stays registered until its coroutine is cancelled.
        try {
            awaitCancellation()
        } finally {
            mutex.withLock {
                subscribers.remove(collector)
            }
        }
    }

    override suspend fun emit(value: T) {
        // Delivery holds the lock, so subscribers cannot join or leave during an emission.
        mutex.withLock {
            // A failing subscriber does not stop delivery to the others.
            subscribers.forEach {
                runCatching { it.emit(value) }
            }
        }
    }
}
