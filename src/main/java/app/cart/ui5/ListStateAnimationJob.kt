package app.cart.ui5

import kotlinx.coroutines.CoroutineScope

class ListStateAnimationJob(private val listState: xu.h) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val spec = xu.h.h_2
        // Passes 1 and 0.0f to n on the list state captured at construction.
        listState.n(1, 0.0f)
    }
}
