/*
 * Routes a product click to one of three callbacks, using a selection flag captured at
 * construction and an enabled check made at click time.
 */
package app.cart.ui

import app.discount3.ProductUiModel
import app.search.SearchModeData
import kotlinx.collections.immutable.ImmutableList

internal class ProductClickHandler(
    private val isSelected: Boolean,
    private val onSelectedClick: (ProductUiModel, String) -> Unit,
    private val entry: Map.Entry<SearchModeData, ImmutableList<ProductUiModel>>,
    private val isEnabled: () -> Boolean,
    private val onClick: (ProductUiModel, String) -> Unit,
    private val onOther: (ProductUiModel) -> Unit
) : (ProductUiModel) -> Unit {
    override fun invoke(product: ProductUiModel) {
        // isSelected takes priority: a selected item always goes to onSelectedClick, and
        // isEnabled() is only called otherwise. Both mode-aware callbacks get entry's modeName,
        // while onOther gets only the product.
        if (isSelected) onSelectedClick(product, entry.key.modeName)
        else when {
            isEnabled() -> onClick(product, entry.key.modeName)
            else -> onOther(product)
        }
    }
}
