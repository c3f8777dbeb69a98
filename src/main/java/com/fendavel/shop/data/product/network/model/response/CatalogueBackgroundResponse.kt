/*
 * Maps a catalogue background from JSON: a numeric type, a title and nested image URLs in three
 * sizes, each null when its key is absent.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

data class CatalogueBackgroundResponse(
    @SerializedName("bg_type")
    val bgType: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("bg_image")
    val bgImage: Image? = null
) {
    data class Image(
        @SerializedName("bg_url_large")
        val bgUrlLarge: String? = null,
        @SerializedName("bg_url_small")
        val bgUrlSmall: String? = null,
        @SerializedName("bg_url_medium")
        val bgUrlMedium: String? = null
    )
}
