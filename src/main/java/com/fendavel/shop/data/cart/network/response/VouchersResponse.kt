/*
 * Maps one voucher's JSON onto nullable strings, using the snake_case key in each SerializedName.
 * Amounts, percentages and periods all arrive as text, so callers must parse or format them and
 * handle null for any missing key.
 */
package com.fendavel.shop.data.cart.network.response

import com.google.gson.annotations.SerializedName

data class VouchersResponse (
    @SerializedName("promo_period") val promoPeriod : String?,
    @SerializedName("voucher_detail") val voucherDetail : String?,
    @SerializedName("quota_fmt") val quotaFmt : String?,
    @SerializedName("minimum_purchase") val minimumPurchase : String?,
    @SerializedName("image_url") val imageUrl : String?,
    @SerializedName("max_amount") val maxAmount : String?,
    @SerializedName("voucher_discount_percentage") val voucherDiscountPercentage : String?,
    @SerializedName("voucher_period") val voucherPeriod : String?,
    @SerializedName("voucher_code") val voucherCode : String?,
    @SerializedName("voucher_minimum") val voucherMinimum : String?,
)
