/*
 * Returns a callback that calls navigateToOrderFlow on PaymentStatusActivity, passing itself.
 */
package com.fendavel.shop.feature.payment.view.activity

fun retryPaymentAction(activity: PaymentStatusActivity): () -> Unit = {
    activity.navigateToOrderFlow(activity)
}
