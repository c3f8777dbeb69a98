/*
 * Gson model for one gift product; missing JSON keys keep the zero, empty-string or empty-list
 * defaults, since every constructor parameter has one.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

data class EligibleGiftProduct(
    @SerializedName("gwpId")
    val gwpId: Int = 0,
    @SerializedName("productId")
    val productId: Int = 0,
    @SerializedName("productName")
    val productName: String = "",
    @SerializedName("productImageUrl")
    val productImageUrl: String = "",
    @SerializedName("additionalMessage")
    val additionalMessage: List<String> = listOf()
)
