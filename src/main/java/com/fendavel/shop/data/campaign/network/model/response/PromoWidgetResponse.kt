package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of api/promo/widget: the promo shown on the home screen, which falls back to a
 * default-built one while it loads.
 */
data class PromoWidgetResponse(
    @SerializedName("data") val data: PromoContent = PromoContent()
)
