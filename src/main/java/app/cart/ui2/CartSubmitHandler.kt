/*
 * Passes each chosen modifier parameter straight to CartViewModel.openModifierEditor, so an
 * instance serves as a (ChangeModifierParam) -> Unit callback.
 */
package app.cart.ui2

import app.cart.model.ChangeModifierParam
import cart.CartViewModel

class CartSubmitHandler(
    private val cartSubmitActions: CartViewModel,
) : (ChangeModifierParam) -> Unit {

    override fun invoke(modifierParamData: ChangeModifierParam) {
        cartSubmitActions.openModifierEditor(modifierParamData)
    }
}
