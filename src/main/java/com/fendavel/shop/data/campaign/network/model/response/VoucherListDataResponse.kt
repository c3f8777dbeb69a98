package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * isAutoApply starts false, both lists start empty and promoVoucher starts default-built, so none
 * start null.
 */
data class VoucherListDataResponse(
    @b_2("is_auto_apply")
    val isAutoApply: Boolean = false,
    @b_2("eligible_vouchers")
    val eligibleVouchers: List<VoucherResponse> = emptyList(),
    @b_2("ineligible_vouchers")
    val inEligibleVouchers: List<VoucherResponse> = emptyList(),
    @b_2("promo_voucher")
    val promoVoucher: PromoVoucherResponse = PromoVoucherResponse(),
)
