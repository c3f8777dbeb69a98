/*
 * Cancels the add-card screen: reports RESULT_CANCELED to the caller, then finishes the activity.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.app.Activity

class AddCardCancelHandler(
    private val activity: AddCardAndContinuePaymentActivity
) : () -> Unit {

    override fun invoke() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
