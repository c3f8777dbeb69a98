/*
 * Immutable banner visibility flag plus banner contents, empty by default.
 */
package category

import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse

data class BannerState(
    val shouldShow: Boolean = false,
    val content: List<CategoryBannerResponse.Content> = listOf(),
)
