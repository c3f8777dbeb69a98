package app.cart.ui5

import kotlinx.coroutines.CoroutineScope

class ListStateAnimationJob2(private val listState: xu.h) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val spec = xu.h.h_2
        // Same as ListStateAnimationJob, except it passes 0 instead of 1.
        listState.n(0, 0.0f)
    }
}
