/*
 * Callback that passes the activity to its own navigateToOrderFlow method when invoked.
 */
package com.fendavel.shop.feature.payment.view.activity

class ReloadPaymentStatusAction(
    private val activity: PaymentStatusActivity
) : () -> Unit {
    override fun invoke() {
        activity.navigateToOrderFlow(activity)
    }
}
