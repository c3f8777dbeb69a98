/*
 * Routes events from the payment web screen: a back event cancels and finishes the activity, a
 * click event sets dismissState to true, and any other event is ignored.
 */
package com.fendavel.shop.feature.payment.view.activity

import alerts.SearchEvent
import android.app.Activity.RESULT_CANCELED
import androidx.compose.runtime.MutableState

internal class PaymentWebResultHandler(
    private val activity: PaymentWebActivity,
    private val dismissState: MutableState<Boolean>
) : Function1<SearchEvent, Unit> {
  override fun invoke(event: SearchEvent) {
    if (event is SearchEvent.BackEvent) {
      activity.setResult(RESULT_CANCELED)
      activity.finish()
    } else {
      if (event is SearchEvent.ClickEvent) {
        dismissState.value = true
      }
    }
  }
}
