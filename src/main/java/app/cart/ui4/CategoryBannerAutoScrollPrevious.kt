/*
 * Moves pagerState back by one position and wraps around at the start. When k() is 0, it calls f
 * with the banner list's last index; otherwise it calls f with k() minus 1. With five banners,
 * position 0 goes to 4 and position 3 goes to 2.
 */
package app.cart.ui4

import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse
import app.product.ui.ImmutableData
import kotlinx.coroutines.CoroutineScope

internal class CategoryBannerAutoScrollPrevious(
    private val pagerState: xu.h,
    private val bannerList: ImmutableData<List<CategoryBannerResponse.Content>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (pagerState.k() == 0) {
            val lastPage = bannerList.value.lastIndex
            pagerState.f(lastPage, 0.0F)
        } else {
            pagerState.f(pagerState.k() - 1, 0.0F)
        }
    }
}
