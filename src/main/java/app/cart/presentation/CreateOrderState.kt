/*
 * Order creation states: idle, a calculation error or a creation error.
 */
package app.cart.presentation

sealed class CreateOrderState {
  object OrderIdle : CreateOrderState()

  data class OrderCalculateError(val error: String? = null) : CreateOrderState()

  data class CreateOrderError(val error: String?) : CreateOrderState()
}
