/*
 * Adapts a cross-sell callback to the product action callback: the counter is passed through, the
 * model is converted and the text argument is dropped.
 */
package app.cart.ui

import alerts.CrossSellProductUiModel
import app.discount3.ProductUiModel
import app.display.toProductUiModel

class CartActionCallback(
    private val onAction: (Int, ProductUiModel, Boolean, Boolean, String) -> Unit
) : (Int, String, CrossSellProductUiModel) -> Unit {
    override fun invoke(counter: Int, text: String, model: CrossSellProductUiModel) {
        // Both flags are always false and the last string is always empty, whatever text the
        // caller gave.
        onAction(counter, model.toProductUiModel(), false, false, "")
    }
}
