/*
 * Retries a payment from the current status. Without a paymentStatusDataModel it does nothing. For
 * the GOPAY and GOPAY_LATER channels it asks the view model for a new payment URL. Every other
 * channel is redirected to the stored paymentCheckoutUrl.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.state2.PaymentStatusState
import kotlinx.coroutines.launch

class PaymentStatusRetryAction(
  private val paymentStatusState: State<PaymentStatusState>,
  private val activity: PaymentStatusActivity,
  private val requestCode: Int
) : () -> Unit {

  override fun invoke() {
    paymentStatusState.value.paymentStatusDataModel?.let {
      if (it.paymentChannel == "GOPAY" || it.paymentChannel == "GOPAY_LATER") {
        activity.viewModel.apply {
          // requestCode serves as the order id, so 1234 becomes "1234".
          val orderId = requestCode.toString()
          viewModelScope.launch {
            getNewPaymentUrl(orderId)
          }
        }
      } else {
        PaymentStatusActivity.redirectToPayment(
          activity,
          requestCode,
          it.paymentCheckoutUrl
        )
      }
    }
  }

}
