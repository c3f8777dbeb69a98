/*
 * Returns a callback that forwards each URL to the activity's viewModel.onPaymentUrl.
 */
package com.fendavel.shop.feature.payment.view.activity

fun paymentWebUrlHandler(activity: PaymentWebActivity): (String) -> Unit = {
    activity.viewModel.onPaymentUrl(it)
}
