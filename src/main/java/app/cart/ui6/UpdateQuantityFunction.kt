/*
 * Forwards an item id and new quantity to refreshSuperCart with the fixed flags true and false.
 */
package app.cart.ui6

import app.cart.presentation.SuperCartViewModel

class UpdateQuantityFunction(
    private val viewModel: SuperCartViewModel
) : (Int, Int) -> Unit {
    override fun invoke(itemId: Int, newQuantity: Int) {
        viewModel.refreshSuperCart(itemId, newQuantity, true, false)
    }
}
