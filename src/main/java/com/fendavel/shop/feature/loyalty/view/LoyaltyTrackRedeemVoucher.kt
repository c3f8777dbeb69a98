/*
 * Records a tap on a voucher's redeem button. It sends a "click_button" event labelled with the
 * voucher id, plus the voucher's coin amount as a string, through an AddToCartTracker.
 */
package com.fendavel.shop.feature.loyalty.view

import loyalty.actions.AddToCartTracker
import analytics.CommonPropertyModel
import ui.model.VoucherUiModel

internal class LoyaltyTrackRedeemVoucher(
    private val loyaltyActivity: LoyaltyActivity
) : Function1<VoucherUiModel, Unit> {
    override fun invoke(voucher: VoucherUiModel) {
        val vm = loyaltyActivity.loyaltyViewModel
        val action = AddToCartTracker(loyaltyActivity)
        val id = voucher.id.toString()
        // The voucher id is the event label, and no widget label or item list is sent.
        val props = CommonPropertyModel(
            event = "click_button", eventCategory = "loyalty page", eventAction = "click tukar voucher",
            eventLabel = id, addressId = vm.addressId, screenName = "loyalty page",
            userId = vm.customerId
        )
        action.invoke(props, voucher.coinAmount.toString())
    }

}
