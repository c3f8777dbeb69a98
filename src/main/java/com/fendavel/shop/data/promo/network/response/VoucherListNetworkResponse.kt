/*
 * Models the full voucher list reply, with eligible and ineligible VoucherItemResponse lists,
 * auto-apply settings, a benefit and promo voucher details.
 */
package com.fendavel.shop.data.promo.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * promoVouchers is typed List<Any>, so Gson fills it with generic values: JSON objects become maps
 * and numbers become Double. isAutoApply defaults to false only when its key is missing.
 */
@Keep
data class VoucherListNetworkResponse(
    @SerializedName("autoapply_voucher_code")
    val autoApplyVoucherCode: String? = null,
    @SerializedName("benefit")
    val benefit: Int? = null,
    @SerializedName("eligible_vouchers")
    val eligibleVouchers: List<VoucherItemResponse>? = listOf(),
    @SerializedName("ineligible_vouchers")
    val ineligibleVouchers: List<VoucherItemResponse>? = listOf(),
    @SerializedName("is_auto_apply")
    val isAutoApply: Boolean? = false,
    @SerializedName("promo_voucher")
    val promoVoucher: PromoVoucher? = null,
    @SerializedName("promo_voucher_error_message")
    val promoVoucherErrorMessage: String? = null,
    @SerializedName("promo_vouchers")
    val promoVouchers: List<Any>? = listOf(),
    @SerializedName("stackable_rule")
    val stackableRule: StackableRule? = null
)
