/*
 * Top-level campaign-detail response, wrapping a data block and an error block that each default
 * to an empty instance.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

data class FlexiCampaignDetailResponse(
    @SerializedName("data")
    val data: DataCampaignDetail? = DataCampaignDetail(),
    @SerializedName("error")
    val error: ErrorCampaignDetail?= ErrorCampaignDetail()
)
