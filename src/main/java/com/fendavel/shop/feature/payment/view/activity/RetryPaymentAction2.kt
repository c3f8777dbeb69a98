/*
 * Callback that asks the activity's view model to retry, passing the request code fixed at
 * construction.
 */
package com.fendavel.shop.feature.payment.view.activity

class RetryPaymentAction2(
    private val activity: PaymentStatusActivity,
    private val requestCode: Int
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.retry(requestCode)
    }
}
