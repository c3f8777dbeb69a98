package com.fendavel.shop.feature.payment.view.activity

import com.fendavel.shop.data.orderdata.network.request.CreateOrderRequest
import com.fendavel.shop.feature.payment.model.ActivationWalletType

/** Continues the payment of [amount]: places the order the linking screen handed on. */
internal class ContinuePaymentAmountAction(
    private val activity: ContinuePaymentActivity,
    private val amount: Double
) : () -> Unit {
    override fun invoke() {
        activity.intent.getParcelableExtra<CreateOrderRequest>("ExtraCreateOrderRequest")?.let {
            activity.viewModel.createOrder(it)
        }
    }
}

/** Closes the continue-payment screen. */
internal class ContinuePaymentCloseAction(private val activity: ContinuePaymentActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

/** Reloads the balance of the wallet just linked. */
internal class WalletActivationAction(
    private val activity: ContinuePaymentActivity,
    private val walletType: ActivationWalletType
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.getBalance(walletType)
    }
}
