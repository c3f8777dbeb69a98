/*
 * Redeems a voucher chosen on the loyalty screen by copying its coin amount, detail and id into a
 * RedeemVoucherRequest and running redeemVoucher on the IO dispatcher.
 */
package com.fendavel.shop.feature.loyalty.view

import app.loyalty5.redeemVoucher
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.loyalty.network.model.request.RedeemVoucherRequest
import ui.model.VoucherUiModel
import kotlinx.coroutines.launch
import app.loyalty5.MessageStatus

class RedeemVoucherReference(private val activity: LoyaltyActivity) : (VoucherUiModel) -> Unit {
    override fun invoke(p1: VoucherUiModel) {
        with(activity) {
            with(loyaltyViewModel) {
                // The arguments are positional, so their order must match the request's
                // constructor: coin amount, then detail, then id.
                val request = RedeemVoucherRequest(
                    p1.coinAmount,
                    p1.detail,
                    p1.id
                )
                redeemVoucherStatus.value = MessageStatus.Loading
                viewModelScope.launch(dispatcherProvider.io()) { redeemVoucher(request) }
            }
        }
    }
}
