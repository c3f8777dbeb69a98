/*
 * Four payment-option states: idle, loading, empty, and success carrying the option list. Only the
 * success case holds data, and it shortens its toString.
 */
package app.cart.presentation

import com.fendavel.shop.data.payment.model.PaymentOptionV2ItemDataModel

sealed class PaymentOptionsState {
  object PaymentOptionsIdle : PaymentOptionsState()
  object PaymentOptionsLoading : PaymentOptionsState()
  object PaymentOptionsEmpty : PaymentOptionsState()
  data class PaymentOptionsSuccess(
    val paymentOptions: List<PaymentOptionV2ItemDataModel>
  ) : PaymentOptionsState() {
    override fun toString() = "Success(paymentOptions=$paymentOptions)"
  }
}
