/*
 * Reads the cashback percentage and value as nullable doubles, and the percentage key fills the
 * field named voucherMinimum.
 */
package com.fendavel.shop.data.cart.network.response

import com.google.gson.annotations.SerializedName

data class VoucherCashbackResponse(
    @SerializedName("voucher_cashback_percentage")
    val voucherMinimum: Double? = null,
    @SerializedName("voucher_cashback_value")
    val voucherCashbackValue: Double? = null
)
