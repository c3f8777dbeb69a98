/*
 * Animates a banner pager to its last page with a zero page offset. When the pager reports no
 * pages, it targets the banner list's last index instead.
 */
package category.banner

import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse
import app.overlay.ImmutableData
import androidx.compose.foundation.pager.PagerState

private suspend fun CategoryBannerScrollEffect(
    scrollState: PagerState,
    items: ImmutableData<List<CategoryBannerResponse.Content>>
) {
    if (scrollState.pageCount == 0) {
        scrollState.animateScrollToPage(items.data.lastIndex, 0f)
    } else {
        // For example, with 5 pages this scrolls to page 4.
        scrollState.animateScrollToPage(scrollState.pageCount - 1, 0f)
    }
}
