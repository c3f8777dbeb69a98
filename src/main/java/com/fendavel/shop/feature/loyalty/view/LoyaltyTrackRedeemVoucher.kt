package com.fendavel.shop.feature.loyalty.view

import actions.LoyaltyRedeemVoucherTracker
import analytics.CommonPropertyModel
import ui.model.VoucherUiModel

internal class LoyaltyTrackRedeemVoucher(
    private val loyaltyActivity: LoyaltyActivity
) : Function1<VoucherUiModel, Unit> {
    /**
     * Tracks the voucher redeem tap; the voucher id is the label, and its coin amount goes to the
     * tracker as text.
     */
    override fun invoke(voucher: VoucherUiModel) {
        val vm = loyaltyActivity.loyaltyViewModel
        val action = LoyaltyRedeemVoucherTracker(loyaltyActivity)
        val id = voucher.id.toString()
        val props = CommonPropertyModel(
            event = "click_button", category = "loyalty page", action = "click tukar voucher",
            label = id, addressId = vm.addressId, pageGroup = "loyalty page",
            userId = vm.customerId
        )
        action.invoke(props, voucher.coinAmount.toString())
    }

}
