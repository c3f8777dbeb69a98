package com.fendavel.shop.feature.payment.view.activity

/**
 * Same as paymentWebUrlHandler: each link goes straight to handleUrl.
 */
fun paymentWebLinkHandler(activity: PaymentWebActivity): (String) -> Unit = {
    activity.viewModel.handleUrl(it)
}
