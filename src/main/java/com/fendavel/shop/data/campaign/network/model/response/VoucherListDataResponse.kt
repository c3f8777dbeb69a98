/*
 * Splits vouchers into eligible and ineligible lists under snake_case JSON keys, alongside an
 * auto-apply flag and one PromoVoucherResponse.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Both lists default to empty rather than null, and promoVoucher defaults to a new
 * PromoVoucherResponse().
 */
data class VoucherListDataResponse(
    @SerializedName("is_auto_apply")
    val isAutoApply: Boolean = false,
    @SerializedName("eligible_vouchers")
    val eligibleVouchers: List<VoucherResponse> = emptyList(),
    @SerializedName("ineligible_vouchers")
    val inEligibleVouchers: List<VoucherResponse> = emptyList(),
    @SerializedName("promo_voucher")
    val promoVoucher: PromoVoucherResponse = PromoVoucherResponse(),
)
