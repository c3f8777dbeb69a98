/*
 * Callback taking an index and a product model that ignores both and returns Unit.
 */
package loyalty

import ui.model.ProductUiModel

private object NoOpIntItemCallback : (Int, ProductUiModel) -> Unit {
    override fun invoke(index: Int, item: ProductUiModel) = Unit
}
