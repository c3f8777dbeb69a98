package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * message defaults to an empty string, and its type never admits null.
 */
data class SummaryResponse(
    @b_2("message")
    val message: String = "",
)
