package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both the list and each entry in it may be null, so callers must skip null items rather than
 * assume one entry per banner.
 */
data class ThematicBannerResponse(
    @b_2("data")
    val data: List<Data?>?,
    @b_2("error")
    val error: Error?,
) {
    /**
     * Every field is nullable, so code reading an entry has to handle any value being absent,
     * including sequence and isActive.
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
        @b_2("is_active")
        val isActive: Boolean?,
        @b_2("browse_thematic_images")
        val browseThematicImages: BrowseThematicImages?,
        @b_2("thematic_id")
        val thematicId: Int?,
        @b_2("id")
        val id: Int?,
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
