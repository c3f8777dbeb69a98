/*
 * Suspends while the captured pager animates to page 0 with a zero page offset, returning when the
 * animation ends.
 */
package app.cart.ui5

import kotlinx.coroutines.CoroutineScope

class ListStateAnimationJob2(private val listState: androidx.compose.foundation.pager.PagerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.animateScrollToPage(0, 0.0f)
    }
}
