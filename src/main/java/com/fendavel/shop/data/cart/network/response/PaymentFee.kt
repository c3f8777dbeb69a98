/*
 * Fee for one payment channel, identified by code, name and type, with the raw amount, its
 * preformatted text and an enable flag.
 */
package com.fendavel.shop.data.cart.network.response

import com.google.gson.annotations.SerializedName

data class PaymentFee(
    @field:SerializedName("isFeeEquivalentWithOthers") val isFeeEquivalentWithOthers: Boolean? = null,
    @field:SerializedName("fee") val fee: Int? = null,
    @field:SerializedName("channelName") val channelName: String? = null,
    @field:SerializedName("channelType") val channelType: String? = null,
    @field:SerializedName("fmtFee") val fmtFee: String? = null,
    @field:SerializedName("channelCode") val channelCode: String? = null,
    @field:SerializedName("isEnable") val isEnable: Boolean? = null
)
