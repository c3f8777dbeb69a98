package app.cart.ui5

import kotlinx.coroutines.CoroutineScope

class ListStateAnimationJob(private val listState: androidx.compose.foundation.pager.PagerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Animates the pager to page 1 with offset 0.0f on the pager state captured at construction.
        listState.animateScrollToPage(1, 0.0f)
    }
}
