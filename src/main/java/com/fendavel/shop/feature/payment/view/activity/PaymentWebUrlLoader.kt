/*
 * Forwards each loaded URL, unchanged, to the payment web view model's onPaymentUrl.
 */
package com.fendavel.shop.feature.payment.view.activity

/**
 * Handler for URL loading events
 */
class PaymentWebUrlLoader(
    private val activity: PaymentWebActivity
) : (String) -> Unit {
    override fun invoke(url: String) {
        activity.viewModel.onPaymentUrl(url)
    }
}
