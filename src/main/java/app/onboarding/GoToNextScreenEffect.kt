/*
 * Animates the pager one page forward from its current page, with a page offset of zero.
 */
package app.onboarding

import androidx.compose.foundation.pager.PagerState

suspend inline fun GoToNextScreenEffect(pagerState: PagerState) {
    pagerState.animateScrollToPage(
        pagerState.currentPage + 1, 0.0f
    )
}
