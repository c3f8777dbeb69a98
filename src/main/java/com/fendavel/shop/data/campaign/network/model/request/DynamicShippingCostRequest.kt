/*
 * Bundles customer, location, purchase total, voucher and selected duration with a list of
 * MinimumDuration entries into one JSON body. Each Int defaults to 0 and the list to empty, so
 * unset values still go out as 0 or [].
 */
package com.fendavel.shop.data.campaign.network.model.request

import com.google.gson.annotations.SerializedName

data class DynamicShippingCostRequest(
    @SerializedName("customerId")
    private val customerId: Int = 0,
    @SerializedName("locationId")
    private val locationId: Int = 0,
    @SerializedName("minimumDurations")
    private val minimumDurations: List<MinimumDuration> = emptyList(),
    @SerializedName("selectedMinimumDuration")
    private val selectedMinimumDuration: Int = 0,
    @SerializedName("totalPurchase")
    private val totalPurchase: Int = 0,
    @SerializedName("voucherId")
    private val voucherId: Int = 0
)
