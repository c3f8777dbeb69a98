package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to empty strings, and neither type admits null.
 */
data class TermsConditionResponse(
    @b_2("title")
    val title: String = "",
    @b_2("message")
    val message: String = "",
)
