/*
 * Maps a thematic tiles payload with the same envelope and entry fields as the banner response,
 * plus targeting and component-hub data per entry. Gson matches each property to its
 * SerializedName key, so renaming a Kotlin property keeps the mapping, while editing an annotation
 * string breaks it.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

data class ThematicTilesResponse(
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
        @SerializedName("targeting_type")
        val targetingType: Int?,
        @SerializedName("browse_thematic_component_hubs")
        val browseThematicComponentHubs: List<Any?>?,
        @SerializedName("thematic_id")
        val thematicId: Int?,
        @SerializedName("browse_thematic_images")
        val browseThematicImages: BrowseThematicImages?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("is_active")
        val isActive: Boolean?,
    ) {
        /**
         * Has the same fields as the banner's image class but is a distinct type, so values of one
         * cannot be assigned to the other.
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
         * Repeats the banner category shape, with id and name each nullable.
         */
        data class Category(
            @SerializedName("category_id")
            val categoryId: Int?,
            @SerializedName("category_name")
            val categoryName: String?,
        )
    }
}
