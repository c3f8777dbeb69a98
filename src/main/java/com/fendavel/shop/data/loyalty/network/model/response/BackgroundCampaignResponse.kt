/*
 * Pairs a background campaign payload (coin, text, image, link, upcoming flag) with an error
 * block; both default to empty instances.
 */
package com.fendavel.shop.data.loyalty.network.model.response

import com.google.gson.annotations.SerializedName

data class BackgroundCampaignResponse(
    val data: Data = Data(),
    val error: Error = Error()
) {
    data class Data(
        val coin: Int = 0,
        val content: String = "",
        val image: String = "",
        @SerializedName("isUpcoming")
        val isUpcoming: Boolean = false,
        val link: String = "",
        val title: String = ""
    )
    data class Error(
        val code: Int = 0,
        val message: String = "",
        val status: Boolean = false
    )
}
