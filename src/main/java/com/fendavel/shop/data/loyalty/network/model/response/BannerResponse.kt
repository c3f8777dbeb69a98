/*
 * Lists banners with image, link, position, category and targeting data; the list defaults to
 * empty.
 */
package com.fendavel.shop.data.loyalty.network.model.response

data class BannerResponse(
    val content: List<Content> = emptyList()
) {
    data class Content(
        val bannerActive: Boolean = false,
        val bannerId: Int = 0,
        val bannerName: String = "",
        val bannerPosition: Int = 0,
        val bannerUrlImage: String = "",
        val bannerUrlLink: String? = "",
        val categoryId: Int = 0,
        val isCatalogue: Boolean = false,
        val targetingType: Int = 0
    )
}
