/*
 * Network form of a banner, where every field is nullable and defaults to null, and image URLs in
 * three sizes sit in the nested model.
 */
package com.fendavel.shop.data.campaign.network.model.response

data class BannerNetworkModel(
    val bannerId: Int? = null,
    val bannerName: String? = null,
    val categoryId: Int? = null,
    val bannerPosition: Int? = null,
    val bannerUrlImage: String? = null,
    val bannerUrlLink: String? = null,
    val bannerActive: Boolean? = null,
    val isCatalogue: Boolean? = null,
    val targetingType: Int? = null,
    val textColor: String? = null,
    val newBannerImageUrl: NewBannerNetworkModel? = null
) {
    /**
     * Holds small, medium and large image URLs, and any size that is not given stays null.
     */
    data class NewBannerNetworkModel(
        val imageUrlSmall: String? = null,
        val imageUrlMedium: String? = null,
        val imageUrlLarge: String? = null
    )
}
