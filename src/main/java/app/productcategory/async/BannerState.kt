/*
 * Holds whether the category banner shows and its content entries.
 */
package app.productcategory.async

import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse

data class BannerState(
    val shouldShow: Boolean = false,
    val content: List<CategoryBannerResponse.Content> = emptyList(),
)
