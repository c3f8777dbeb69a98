/*
 * Animates the pager one page back; on page 0 it returns without scrolling.
 */
package app.onboarding

import androidx.compose.foundation.pager.PagerState

suspend inline fun GoToPreviousScreenEffect(pagerState: PagerState) {
    if (pagerState.currentPage == 0) return

    pagerState.animateScrollToPage(
        pagerState.currentPage - 1, 0.0f
    )
}
