/*
 * Animates the pager to the given page with zero offset, suspending until the scroll finishes.
 */
package app.order.history

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
internal suspend fun PagerState.retryLoad(index: Int) {
    animateScrollToPage(page = index, pageOffset = 0F)
}
