/*
 * Moves pagerState forward by one position and wraps around at the end. When k() equals the banner
 * list's last index, it calls f with 0; otherwise it calls f with k() plus 1. The coroutine scope
 * argument is not used.
 */
package app.cart.ui4

import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse
import app.product.ui.ImmutableData
import kotlinx.coroutines.CoroutineScope

internal class CategoryBannerAutoScrollNext(
    private val pagerState: xu.h,
    private val bannerList: ImmutableData<List<CategoryBannerResponse.Content>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (pagerState.k() == bannerList.value.lastIndex) {
            pagerState.f(0, 0.0F)
        } else {
            pagerState.f(pagerState.k() + 1, 0.0F)
        }
    }
}
