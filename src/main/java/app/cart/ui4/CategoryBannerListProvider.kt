/*
 * Reads the holder's current BannerState on every call and returns its content. When the holder's
 * value is null, it returns an empty list instead.
 */
package app.cart.ui4

import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse
import androidx.compose.runtime.MutableState
import app.productcategory.async.BannerState

internal class CategoryBannerListProvider(
    private val bannerStateHolder: MutableState<BannerState?>,
) : () -> List<CategoryBannerResponse.Content> {
    override fun invoke(): List<CategoryBannerResponse.Content> {
        val banner = bannerStateHolder.value
        return banner?.content ?: emptyList()
    }
}
