/*
 * Redeems a chosen voucher. It first hands the voucher to onSuccess, then builds the request from
 * its id, code and coin amount and starts the redeem coroutine. It calls onDone without waiting
 * for that coroutine.
 */
package app.cart.view

import androidx.lifecycle.viewModelScope
import app.cart.presentation.MessageResult
import app.cart.presentation.PromoViewModel
import app.cart.presentation.RedeemVoucherContinuation
import app.routing.ScreenUtils
import com.fendavel.shop.data.loyalty.model.VoucherDataModel
import com.fendavel.shop.data.loyalty.network.model.request.RedeemVoucherRequest

class RedeemVoucherAction(
    private val viewModel: PromoViewModel,
    private val onDone: () -> Unit,
    private val onSuccess: (VoucherDataModel) -> Unit,
) : Function1<VoucherDataModel, Unit> {
    override fun invoke(voucherData: VoucherDataModel) {
        onSuccess(voucherData)
        val payload = RedeemVoucherRequest(
            tvsId = voucherData.voucherId,
            sku = voucherData.voucherCode,
            coinAmount = voucherData.coinAmount,
        )
        // The Idle reset comes before the launch, so the earlier result is cleared before this
        // request can write a new one.
        viewModel.promoResult.value = MessageResult.Idle
        ScreenUtils.launchFlowCollection(
            viewModel.viewModelScope,
            RedeemVoucherContinuation(viewModel, payload, null),
        )
        onDone()
    }
}
