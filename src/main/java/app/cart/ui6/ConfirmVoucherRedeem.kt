/*
 * Turns a chosen voucher into a redeem request, resets the promo result, launches the redeem flow
 * in the promo view model's scope, and then notifies the caller and closes. The callbacks run as
 * soon as the launch call returns, not from the redeem result.
 */
package app.cart.ui6

import androidx.lifecycle.viewModelScope
import app.cart.presentation.MessageResult
import app.cart.presentation.PromoViewModel
import app.cart.presentation.RedeemVoucherContinuation
import app.routing.ScreenUtils
import com.fendavel.shop.data.loyalty.model.VoucherDataModel
import com.fendavel.shop.data.loyalty.network.model.request.RedeemVoucherRequest

/**
 * Starts the voucher redeem request, then calls [onVoucher] and [onDismiss].
 */
internal class ConfirmVoucherRedeem(
    val voucherViewModel: PromoViewModel,
    val onVoucher: (VoucherDataModel) -> Unit,
    val onDismiss: () -> Unit,
) : (VoucherDataModel) -> Unit {
    override fun invoke(model: VoucherDataModel) {
        // Argument order is coin amount, voucher code, then voucher id.
        val request = RedeemVoucherRequest(model.coinAmount, model.voucherCode, model.voucherId)
        // Setting Idle first clears any earlier message result before this redeem starts.
        voucherViewModel.promoResult.value = MessageResult.Idle
        ScreenUtils.launchFlowCollection(
            voucherViewModel.viewModelScope,
            RedeemVoucherContinuation(voucherViewModel, request, null),
        )
        onVoucher(model)
        onDismiss()
    }
}
