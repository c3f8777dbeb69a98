/*
 * Singleton usable as any banner-content callback; calling it with content changes no state.
 */
package app.cart.ui4

import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse

internal object BannerContentConsumer : (CategoryBannerResponse.Content) -> Unit {
    override fun invoke(content: CategoryBannerResponse.Content) {
        // Silent consumer
    }
}
