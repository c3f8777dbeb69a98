package com.fendavel.shop.data.campaign.network.model.response

/**
 * Same fields as FlashSaleTabbingResponse.Error, but its properties carry no SerializedName annotation.
 */
data class Error(
    val code: Int = 0,
    val message: String = "",
    val status: Boolean = false
)
