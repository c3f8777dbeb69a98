/*
 * Packaging fee as a raw number, a preformatted text and an enable flag, all defaulting to null.
 */
package com.fendavel.shop.data.cart.network.response

import com.google.gson.annotations.SerializedName

data class PackageFee(
    @field:SerializedName("fee") val fee: Int? = null,
    @field:SerializedName("fmtFee") val fmtFee: String? = null,
    @field:SerializedName("isEnable") val isEnable: Boolean? = null
)
