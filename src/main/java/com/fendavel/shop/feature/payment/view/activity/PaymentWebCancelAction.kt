/*
 * Cancels the payment web flow. It returns result code 0 with an ExtraErrorMessage extra taken
 * from the current payment decision's message, empty when there is no decision or message, then
 * finishes the activity.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.content.Intent
import androidx.compose.runtime.State
import app.state2.PaymentWebState

internal class PaymentWebCancelAction(
    private val activity: PaymentWebActivity,
    private val paymentState: State<PaymentWebState>
) : Function0<Unit> {
  override fun invoke() {
    val returnIntent = Intent()
    returnIntent.putExtra("ExtraErrorMessage", paymentState.value.paymentDecision?.message.orEmpty())
    activity.setResult(0, returnIntent)
    activity.finish()
  }
}
