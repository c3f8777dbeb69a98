/*
 * Names five distinct tap actions the cart screen can report.
 */
package app.cart.presentation

enum class CartTapEvent {
    TAP_PURCHASE_BUTTON,
    SELECT_PAYMENT_METHOD,
    TAP_CONTINUE_WITHOUT_PROMO,
    TAP_POTENTIAL_DELAY,
    TAP_ADDRESS_NOT_PRECISION
}
