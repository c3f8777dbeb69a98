package scoped

import kotlinx.coroutines.CoroutineScope

/** Holds the coroutine scope of the composition that remembered it. */
class ScopedHolder(val scope: CoroutineScope)
