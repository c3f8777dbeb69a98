package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

/** Answer of api/promo/shipping-cost: the shipping-cost options of the cart. */
data class DynamicShippingCostResponse(
    @SerializedName("data") val data: ShippingCost? = ShippingCost()
)
