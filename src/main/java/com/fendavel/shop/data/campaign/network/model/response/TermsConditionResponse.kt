/*
 * Holds a title and a message, each read from its same-named JSON key and defaulting to empty.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

data class TermsConditionResponse(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("message")
    val message: String = "",
)
