package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import app.activitysheet.ClearAction
import app.payment.presentation.PostMidtrans3dsMetricsErrorAction
import app.payment.ui2.AstronautsLinkScreen
import app.payment.ui2.MidtransPaymentWebView
import app.payment.ui2.ShopeeOrAstronautsScreen
import app.state2.PaymentWebState
import com.fendavel.shop.feature.payment.api.modelextra.PaymentChannelType
import kotlinx.coroutines.launch

/**
 * The hosted payment page of [orderId]: a card's 3-D Secure page (Midtrans) answers by post
 * message; an e-wallet's page by the link it returns to, which the view model classifies.
 */
internal class PaymentWebContent(
    private val activity: PaymentWebActivity,
    private val urlPayment: String?,
    private val orderId: Int,
    private val state: PaymentWebState,
) {
    @Composable
    operator fun invoke() {
        val url = urlPayment.orEmpty()
        when (activity.eWalletType) {
            PaymentChannelType.MidTrans -> MidtransPaymentWebView(
                url = url,
                onError = { error -> activity.viewModel.viewModelScope.launch { PostMidtrans3dsMetricsErrorAction(activity.viewModel, error)() } },
                onBack = PaymentWebCloseAction(activity),
                // The page's bridge calls in on a WebView thread; the answer is handled on the main thread.
                onMessage = { message -> activity.runOnUiThread { MidtransMessageHandler(activity, orderId)(message) } },
            )
            PaymentChannelType.ShopeePay -> ShopeeOrAstronautsScreen(mUrl = url, onUrlLoaded = paymentWebUrlHandler(activity))
            else -> AstronautsLinkScreen(mUrl = url, onUrlLoaded = paymentWebUrlHandler(activity))
        }
        if (state.loading) ClearAction()
    }
}
