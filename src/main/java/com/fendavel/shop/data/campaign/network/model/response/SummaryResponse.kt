/*
 * Holds a single message string read from the JSON key message, defaulting to empty.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

data class SummaryResponse(
    @SerializedName("message")
    val message: String = "",
)
