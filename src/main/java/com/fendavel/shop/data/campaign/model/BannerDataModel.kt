/*
 * Holds one banner's display, link and position data; every field has a default, so
 * BannerDataModel() builds an empty banner.
 */
package com.fendavel.shop.data.campaign.model

data class BannerDataModel(
    val bannerUrlImage: String = "",
    val bannerId: Int = 0,
    val categoryId: Int = 0,
    val bannerActive: Boolean = true,
    val bannerName: String = "",
    val bannerUrlLink: String = "",
    val bannerPosition: Int = 0,
    val isCatalogue: Boolean = false,
    val targetingType : Int = 0,
    val textColor: String = "",
    val newBannerImageUrl: NewBannerDataModel = NewBannerDataModel()
) {
    /**
     * Groups small, medium and large image URLs, each defaulting to an empty string.
     */
    data class NewBannerDataModel(
        val imageUrlSmall: String = "",
        val imageUrlMedium: String = "",
        val imageUrlLarge: String = "",
    )
}
