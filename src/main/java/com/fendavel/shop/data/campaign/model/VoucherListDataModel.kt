/*
 * Groups vouchers into eligible and ineligible lists, with the auto-apply flag, its source and the
 * selected voucher.
 */
package com.fendavel.shop.data.campaign.model

data class VoucherListDataModel(
    val isAutoApply: Boolean = false,
    val autoAppliedBy: String = "",
    val eligibleVoucherList: List<VoucherDataModel> = emptyList(),
    val inEligibleVoucherList: List<VoucherDataModel> = emptyList(),
    val selectedVoucher: SelectedVoucherDataModel = SelectedVoucherDataModel()
)
