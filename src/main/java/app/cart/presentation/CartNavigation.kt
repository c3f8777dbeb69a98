/*
 * Navigation targets for the cart: two carry an order id, and three take no arguments.
 */
package app.cart.presentation

sealed class CartNavigation {
    data class GoToPaymentStatus(val orderId: Int) : CartNavigation()
    data class GoToOrderDetail(val orderId: Int) : CartNavigation()

    object Home : CartNavigation()
    object Back : CartNavigation()
    object Dismiss : CartNavigation()
}
