/*
 * Describes one voucher entry in a list reply, with its code, id, score, benefit and nested
 * product and category rules held as VoucherRules. Amounts, minimums and percentages arrive as
 * strings, so any arithmetic needs the caller to parse them first.
 */
package com.fendavel.shop.data.promo.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VoucherItemResponse(
    @SerializedName("auto_applied_by")
    val autoAppliedBy: String? = null,
    @SerializedName("category_rules")
    val categoryRules: VoucherRules? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("max_amount")
    val maxAmount: String? = null,
    @SerializedName("minimum_purchase")
    val minimumPurchase: String? = null,
    @SerializedName("payment_notes")
    val paymentNotes: String? = null,
    @SerializedName("product_rules")
    val productRules: VoucherRules? = null,
    @SerializedName("promo_period")
    val promoPeriod: String? = null,
    @SerializedName("quota_fmt")
    val quotaFmt: String? = null,
    @SerializedName("voucher_code")
    val voucherCode: String? = null,
    @SerializedName("voucher_detail")
    val voucherDetail: String? = null,
    @SerializedName("voucher_discount_percentage")
    val voucherDiscountPercentage: String? = null,
    @SerializedName("voucher_id")
    val voucherId: Int? = null,
    @SerializedName("voucher_minimum")
    val voucherMinimum: String? = null,
    @SerializedName("voucher_period")
    val voucherPeriod: String? = null,
    @SerializedName("voucher_score")
    val voucherScore: Int? = null,
    @SerializedName("benefit")
    val benefit: Int? = null
)
