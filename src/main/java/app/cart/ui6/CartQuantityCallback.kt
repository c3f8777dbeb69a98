/*
 * Forwards a product id and quantity to refreshSuperCart with fitVisibility on and fitVolume off,
 * the reverse of QuantityChangeHandler's flags.
 */
package app.cart.ui6

import app.cart.presentation.SuperCartViewModel

class CartQuantityCallback(
    private val handler: SuperCartViewModel
) : Function2<Int, Int, Unit> {
    override fun invoke(productId: Int, quantity: Int) {
        handler.refreshSuperCart(
            productId = productId,
            productQuantity = quantity,
            fitVisibility = true,
            fitVolume = false
        )
    }
}
