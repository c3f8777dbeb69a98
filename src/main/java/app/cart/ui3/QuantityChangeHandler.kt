/*
 * Turns a cart row's signed counter change into an order recalculation that keeps the applied
 * voucher and asks for the widget to move.
 */
package app.cart.ui3

import cart.CartViewModel

internal class QuantityChangeHandler(
    private val cartRepository: CartViewModel
) : ((Int, Int) -> Unit) {
    override fun invoke(pwpCartIndex: Int, counterSigned: Int) {
        cartRepository.recalculateOrder(
            pwpIndex = pwpCartIndex,
            counterSigned = counterSigned,
            shouldResetAppliedVoucher = false,
            shouldMoveWidget = true
        )
    }
}
