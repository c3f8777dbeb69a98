/*
 * Singleton banner-content callback whose invoke takes the content and discards it, with no
 * effect.
 */
package app.cart.ui4

import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse

internal object BannerClickConsumer : (CategoryBannerResponse.Content) -> Unit {
    override fun invoke(content: CategoryBannerResponse.Content) {
        // Silent no-op
    }
}
