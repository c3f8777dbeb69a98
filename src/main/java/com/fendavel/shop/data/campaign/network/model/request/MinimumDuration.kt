/*
 * Pairs one duration with a locationSlaId, sent as an element of
 * DynamicShippingCostRequest.minimumDurations.
 */
package com.fendavel.shop.data.campaign.network.model.request

import com.google.gson.annotations.SerializedName

data class MinimumDuration(
    @SerializedName("duration")
    private val duration: Int = 0,
    @SerializedName("locationSlaId")
    private val locationSlaId: Int = 0
)
