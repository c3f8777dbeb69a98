package com.fendavel.shop.feature.payment.view.activity

import com.fendavel.shop.feature.payment.model.ActivationWalletType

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
