/*
 * Forwards a quantity change for the entry at an index to the view model's order recalculation,
 * passing the index and quantity through unchanged.
 */
package app.cart.ui3

import cart.CartViewModel

internal class CartQuantityChangeHandler(
    private val cartActions: CartViewModel
) : (Int, Int) -> Unit {
    override fun invoke(index: Int, quantity: Int) {
        // Always sent with isIncrement true and isDelivered false.
        cartActions.recalculateOrder(
            index = index,
            quantity = quantity,
            isIncrement = true,
            isDelivered = false
        )
    }
}
