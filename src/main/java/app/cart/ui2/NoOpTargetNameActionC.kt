/*
 * Empty callback for a cart tap event and string argument.
 */
package app.cart.ui2

import app.cart.presentation.CartTapEvent

internal object NoOpTargetNameActionC : Function2<CartTapEvent, String, Unit> {
    override fun invoke(p0: CartTapEvent, p1: String) {}
}
