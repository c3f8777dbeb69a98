/*
 * Passes an index and quantity to order recalculation, flagged as an edit of a cart item and not
 * as an item update.
 */
package app.cart.ui3

import cart.CartViewModel

private class QuantityChangeHandler2(
    private val cartActions: CartViewModel
) : (Int, Int) -> Unit {
    override fun invoke(index: Int, quantity: Int) {
        cartActions.recalculateOrder(
            changedQuantityItemIndex = index,
            quantity = quantity,
            isEditCartItem = true,
            isUpdateItem = false
        )
    }
}
