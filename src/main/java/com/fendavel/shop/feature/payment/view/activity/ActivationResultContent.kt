/*
 * Builds the activation result screen of ContinuePaymentActivity by observing the activity view
 * model's balance state and handing it to showContinuePayment along with the amount, result model
 * and wallet type. Each composition creates new action objects bound to the activity for payment
 * type selection, closing and wallet activation.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import com.fendavel.shop.feature.payment.model.ActivationResultContentModel
import com.fendavel.shop.feature.payment.model.ActivationWalletType
import app.payment.ui2.showContinuePayment
import app.state2.BalanceLoadState
import theme.ThemeAccess

/***
 * Activation result content for the ContinuePaymentActivity
 */
class ActivationResultContent(private val activity: ContinuePaymentActivity, private val amount: Double, private val result: ActivationResultContentModel?, private val walletType: ActivationWalletType) {
    @Composable
    operator fun invoke(theme: ThemeAccess) {
        val state by activity.viewModel.state.observeAsState(BalanceLoadState.EmptyState)
        // A null result falls back to a default-constructed model, so the screen always gets data.
        showContinuePayment(
            attemptErrorAmount = amount,
            data = result ?: ActivationResultContentModel(),
            state = state,
            action = PaymentTypeSelectionHandler(activity, amount),
            closeAction = ContinuePaymentCloseAction(activity),
            walletAction = WalletActivationAction(activity, walletType)
        )
    }
}
