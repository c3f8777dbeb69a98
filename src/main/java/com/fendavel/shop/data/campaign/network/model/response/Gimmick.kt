/*
 * Holds content text plus icon and background image strings, all empty when absent; the property
 * icon reads the JSON key "iconUrl".
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

data class Gimmick(
    @SerializedName("content") val content: String = "",
    @SerializedName("iconUrl") val icon: String = "",
    @SerializedName("backgroundImage") val backgroundImage: String = "",
)
