/*
 * Suspends until the pager jumps straight to the target page, with zero page offset.
 */
package app.cart.ui4

internal suspend fun CategoryScrollEffect(
    index: androidx.compose.foundation.pager.PagerState, target: Int
) {
    index.scrollToPage(target, 0f)
}
