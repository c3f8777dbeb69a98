package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of api/promo/widget. The home screen maps it to PromoWidgetUiModel and falls back to a
 * default-built one while it loads.
 */
data class PromoWidgetResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("thumbnailURL") val thumbnailURL: String = "",
    @SerializedName("backgroundImageURL") val backgroundImageURL: String = "",
    @SerializedName("link") val link: String = "",
)
