package chat.offline.interceptor

import kotlinx.coroutines.flow.FlowCollector

/** A filter that lets a [Collection] through to [upstream] only if it is not empty.
 */
internal class NotEmptyFilterCollector<T>(
    private val upstream: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null value throws, a non-collection fails the cast, and empty collections are dropped.
        if (((value!!) as Collection<*>).isNotEmpty()) {
            upstream.emit(value)
        }
    }
}
