package com.fendavel.shop.feature.payment.view.activity

/**
 * Same as paymentWebUrlHandler: each link goes straight to onPaymentUrl.
 */
fun paymentWebLinkHandler(activity: PaymentWebActivity): (String) -> Unit = {
    activity.viewModel.onPaymentUrl(it)
}
