/*
 * Describes one promo entry: an Int id, text, thumbnail and background image URLs and a link, all
 * defaulting to 0 or empty; its JSON keys are camelCase.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

data class PromoContent(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("thumbnailURL") val thumbnailURL: String = "",
    @SerializedName("backgroundImageURL") val backgroundImageURL: String = "",
    @SerializedName("link") val link: String = "",
)
