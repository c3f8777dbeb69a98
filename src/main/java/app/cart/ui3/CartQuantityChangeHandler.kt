package app.cart.ui3

import cart.CartViewModel

private class CartQuantityChangeHandler(
    private val cartActions: CartViewModel
) : (Int, Int) -> Unit {
    override fun invoke(index: Int, quantity: Int) {
        // Always treats the change as a cart-item edit and never as an item update.
        cartActions.recalculateOrder(
            changedQuantityItemIndex = index,
            quantity = quantity,
            isEditCartItem = true,
            isUpdateItem = false
        )
    }
}
