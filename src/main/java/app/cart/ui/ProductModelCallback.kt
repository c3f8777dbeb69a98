/*
 * Converts a selected cross-sell model back to a product model before passing it to the selection
 * callback.
 */
package app.cart.ui

import alerts.CrossSellProductUiModel
import app.discount3.ProductUiModel
import app.display.toProductUiModel

class ProductModelCallback(
    private val onSelect: (ProductUiModel) -> Unit
) : (CrossSellProductUiModel) -> Unit {
    override fun invoke(model: CrossSellProductUiModel) = onSelect(model.toProductUiModel())
}
