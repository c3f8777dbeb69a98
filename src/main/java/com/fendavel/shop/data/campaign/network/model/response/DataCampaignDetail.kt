/*
 * Groups one flexi campaign and its pagination as the data part of a campaign-detail response.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

data class DataCampaignDetail(
    @SerializedName("get_flexi_campaign")
    val getFlexiCampaigns: GetFlexiCampaign? = GetFlexiCampaign(),
    @SerializedName("pagination")
    val pagination: Pagination?= Pagination()
)
