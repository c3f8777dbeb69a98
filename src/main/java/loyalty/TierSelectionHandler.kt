/*
 * Turns a two-argument product callback into a one-argument one by appending the index fixed at
 * construction.
 */
package loyalty

import ui.model.ProductUiModel

private class TierSelectionHandler(
    private val index: Int,
    private val onSelect: (ProductUiModel, Int) -> Unit,
) : (ProductUiModel) -> Unit {
    override fun invoke(item: ProductUiModel) {
        onSelect(item, index)
    }
}
