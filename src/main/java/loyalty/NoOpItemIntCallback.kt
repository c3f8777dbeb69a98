/*
 * Callback taking a product model and an index that discards both arguments.
 */
package loyalty

import ui.model.ProductUiModel

private object NoOpItemIntCallback : (ProductUiModel, Int) -> Unit {
    override fun invoke(item: ProductUiModel, index: Int) = Unit
}
