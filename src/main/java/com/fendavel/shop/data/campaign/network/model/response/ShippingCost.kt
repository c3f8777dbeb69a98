/*
 * Binds the JSON keys list and voucherGimmick to private properties, which default to an empty
 * list and an empty string.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

data class ShippingCost(
    @SerializedName("list") private val list: List<ShippingCostItem> = emptyList(),
    @SerializedName("voucherGimmick") private val voucherGimmick: String = ""
)
