/*
 * Either an order status that carries the order id, or no status.
 */
package app.cart.presentation

sealed class OrderStatus2 {

  data class OrderStatus(val orderId: Int) : OrderStatus2()
  object OrderStatusNone : OrderStatus2()
}
