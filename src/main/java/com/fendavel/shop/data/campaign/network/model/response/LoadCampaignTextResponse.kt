/*
 * Reads a single title from the JSON key "homepage_title", empty when absent.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

data class LoadCampaignTextResponse(
    @SerializedName("homepage_title")
    var title: String = ""
)
