/*
 * Describes a JSON payload holding two lists, images and products, which Gson fills by the
 * SerializedName keys. Every field is nullable and has a default, so a key missing from the JSON
 * keeps its default, while an explicit JSON null still gives null.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

data class LoginStoryResponse(
    @SerializedName("images")
    val images: List<Image>? = listOf(),
    @SerializedName("products")
    val products: List<Product>? = listOf()
) {
    /**
     * Image and Product read the same eight keys but stay separate types, so each list keeps its
     * own element type.
     */
    data class Image(
        @SerializedName("active")
        val active: Boolean? = false,
        @SerializedName("background_image_url")
        val backgroundImageUrl: String? = "",
        @SerializedName("id")
        val id: Int? = 0,
        @SerializedName("illustration_image_url")
        val illustrationImageUrl: String? = "",
        @SerializedName("position")
        val position: Int? = 0,
        @SerializedName("subtitle")
        val subtitle: String? = "",
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("type")
        val type: String? = ""
    )

    /**
     * Inside this class the name Product means this nested type, not the top-level Product in the
     * same package.
     */
    data class Product(
        @SerializedName("active")
        val active: Boolean? = false,
        @SerializedName("background_image_url")
        val backgroundImageUrl: String? = "",
        @SerializedName("id")
        val id: Int? = 0,
        @SerializedName("illustration_image_url")
        val illustrationImageUrl: String? = "",
        @SerializedName("position")
        val position: Int? = 0,
        @SerializedName("subtitle")
        val subtitle: String? = "",
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("type")
        val type: String? = ""
    )
}
