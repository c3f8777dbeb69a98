/*
 * Passes a modifier-change parameter straight to the cart view model's modifier editor, the same
 * way CheckoutParamForwarder does.
 */
package app.cart.ui2

import app.cart.model.ChangeModifierParam
import cart.CartViewModel

internal class PaymentParamForwarder(
    private val checkoutViewModel: CartViewModel,
) : (ChangeModifierParam) -> Unit {
    override fun invoke(param: ChangeModifierParam) {
        checkoutViewModel.openModifierEditor(param)
    }
}
