/*
 * Pairs an Int location id with a product id that, unlike the other requests here, is a String.
 */
package com.fendavel.shop.data.campaign.network.model.request

import com.google.gson.annotations.SerializedName

data class GetCampaignPdpRequest(
    @SerializedName("location_id")
    private val locationId: Int = 0,
    @SerializedName("product_id")
    private val productId: String = ""
)
