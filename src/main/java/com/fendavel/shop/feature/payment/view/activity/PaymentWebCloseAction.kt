package com.fendavel.shop.feature.payment.view.activity

import android.app.Activity

/***
 * Handles activity exit process for the PaymentWebActivity
 */
class PaymentWebCloseAction(private val activity: PaymentWebActivity): () -> Unit {
    override operator fun invoke() {
        // The result is set before finish so the caller receives the cancellation.
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
