/*
 * Gson model of one voucher as the server sends it, holding display strings plus nested category
 * and product rule objects.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson uses, and
 * any key missing from the JSON keeps its empty value, zero or empty rules object; quota reads
 * quota_fmt and paymentChannelNotes reads payment_notes.
 */
data class VoucherResponse(
    @SerializedName("voucher_id")
    val voucherId: Int = 0,

    @SerializedName("voucher_code")
    val voucherCode: String = "",

    @SerializedName("image_url")
    val imageUrl: String = "",

    @SerializedName("voucher_detail")
    val voucherDetail: String = "",

    @SerializedName("quota_fmt")
    val quota: String = "",

    @SerializedName("voucher_period")
    val voucherPeriod: String = "",

    @SerializedName("voucher_minimum")
    val voucherMinimum: String = "",

    @SerializedName("payment_notes")
    val paymentChannelNotes: String = "",

    @SerializedName("category_rules")
    val categoryRules: CategoryRulesResponse = CategoryRulesResponse(),

    @SerializedName("product_rules")
    val productRules: ProductRulesResponse = ProductRulesResponse()
)
