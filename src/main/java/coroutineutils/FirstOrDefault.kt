package coroutineutils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/** The first value of the flow, or null when it ends without one. */
suspend fun <T> Flow<T>.firstOrDefault(): T? = firstOrNull()
