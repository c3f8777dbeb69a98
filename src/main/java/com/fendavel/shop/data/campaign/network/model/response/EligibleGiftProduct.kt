package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to 0, an empty string or an empty list.
 */
data class EligibleGiftProduct(
    @b_2("gwpId")
    val gwpId: Int = 0,
    @b_2("productId")
    val productId: Int = 0,
    @b_2("productName")
    val productName: String = "",
    @b_2("productImageUrl")
    val productImageUrl: String = "",
    @b_2("additionalMessage")
    val additionalMessage: List<String> = listOf()
)
