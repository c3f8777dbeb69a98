package com.fendavel.shop.feature.payment.view.activity

/**
 * Passes a URL to the payment web view model.
 */
class PaymentWebUrlHandler2(
    private val activity: PaymentWebActivity
) : (String) -> Unit {
    /**
     * Same behavior as PaymentWebUrlLoader: the URL goes to loadUrl unchanged.
     */
    override fun invoke(url: String) {
        activity.viewModel.onPaymentUrl(url)
    }
}
