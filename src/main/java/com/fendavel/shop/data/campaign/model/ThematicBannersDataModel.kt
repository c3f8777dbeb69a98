/*
 * Wraps a list of thematic banners, empty by default.
 */
package com.fendavel.shop.data.campaign.model

data class ThematicBannersDataModel(
    val banners: List<ThematicBannerDataModel> = listOf()
)
