/*
 * Sends a quantity change to refreshSuperCart with fitVolume on and fitVisibility off, the
 * opposite flags of CartQuantityCallback.
 */
package app.cart.ui6

import app.cart.presentation.SuperCartViewModel

class QuantityChangeHandler(
    private val handler: SuperCartViewModel
) : Function2<Int, Int, Unit> {
    override fun invoke(id: Int, quantity: Int) {
        handler.refreshSuperCart(
            productId = id,
            productQuantity = quantity,
            fitVisibility = false,
            fitVolume = true
        )
    }
}
