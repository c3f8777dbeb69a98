package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same outer shape as ThematicBannerResponse: the list and its entries may each be null and need
 * skipping.
 */
data class ThematicTilesResponse(
    @b_2("data")
    val data: List<Data?>?,
    @b_2("error")
    val error: Error?,
) {
    /**
     * Unlike the banner entry, this adds targetingType and browseThematicComponentHubs; hub items
     * are typed Any?, so their structure is not checked here. Every field may be null.
     */
    data class Data(
        @b_2("destination_url")
        val destinationUrl: String?,
        @b_2("component")
        val component: String?,
        @b_2("slug")
        val slug: String?,
        @b_2("animated_url")
        val animatedUrl: String?,
        @b_2("name")
        val name: String?,
        @b_2("category")
        val category: Category?,
        @b_2("sequence")
        val sequence: Int?,
        @b_2("targeting_type")
        val targetingType: Int?,
        @b_2("browse_thematic_component_hubs")
        val browseThematicComponentHubs: List<Any?>?,
        @b_2("thematic_id")
        val thematicId: Int?,
        @b_2("browse_thematic_images")
        val browseThematicImages: BrowseThematicImages?,
        @b_2("id")
        val id: Int?,
        @b_2("is_active")
        val isActive: Boolean?,
    ) {
        data class BrowseThematicImages(
            @b_2("url_small")
            val urlSmall: String?,
            @b_2("component")
            val component: String?,
            @b_2("id")
            val id: Int?,
            @b_2("url_large")
            val urlLarge: String?,
            @b_2("url_medium")
            val urlMedium: String?,
        )

        data class Category(
            @b_2("category_id")
            val categoryId: Int?,
            @b_2("category_name")
            val categoryName: String?,
        )
    }
}
