/*
 * Maps a thematic banner payload decoded by Gson: the top-level object holds a list of entries and
 * an error, and each entry nests its category and image URLs in small classes. Every property is
 * nullable because Gson fills fields by key through reflection and leaves absent or null keys as
 * null, so callers must null-check before use.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Data and error may both be null at once, and a JSON array with null slots yields null elements
 * in data.
 */
data class ThematicBannerResponse(
    @SerializedName("data")
    val data: List<Data?>?,
    @SerializedName("error")
    val error: Error?,
) {
    data class Data(
        @SerializedName("destination_url")
        val destinationUrl: String?,
        @SerializedName("component")
        val component: String?,
        @SerializedName("slug")
        val slug: String?,
        @SerializedName("animated_url")
        val animatedUrl: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("category")
        val category: Category?,
        @SerializedName("sequence")
        val sequence: Int?,
        @SerializedName("is_active")
        val isActive: Boolean?,
        @SerializedName("browse_thematic_images")
        val browseThematicImages: BrowseThematicImages?,
        @SerializedName("thematic_id")
        val thematicId: Int?,
        @SerializedName("id")
        val id: Int?,
    ) {
        /**
         * Holds one image at three sizes, each URL separately nullable, so any subset can be
         * missing.
         */
        data class BrowseThematicImages(
            @SerializedName("url_small")
            val urlSmall: String?,
            @SerializedName("component")
            val component: String?,
            @SerializedName("id")
            val id: Int?,
            @SerializedName("url_large")
            val urlLarge: String?,
            @SerializedName("url_medium")
            val urlMedium: String?,
        )

        /**
         * Category id and name arrive as independent keys, so either can be present without the
         * other.
         */
        data class Category(
            @SerializedName("category_id")
            val categoryId: Int?,
            @SerializedName("category_name")
            val categoryName: String?,
        )
    }

}
