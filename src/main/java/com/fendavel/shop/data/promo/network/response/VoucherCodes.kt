/*
 * Wraps the voucher_codes JSON array as a list of plain code strings.
 */
package com.fendavel.shop.data.promo.network.response

import com.google.gson.annotations.SerializedName

data class VoucherCodes(
    @SerializedName("voucher_codes")
    val voucherCodes: List<String>? = listOf(),
)
