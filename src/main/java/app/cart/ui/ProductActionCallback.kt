/*
 * Adapts a product action taking quantity, reason and product into the five-argument onAction
 * handler, supplying position, selection flag and mode from construction.
 */
package app.cart.ui

import app.discount3.ProductUiModel
import app.search.SearchModeData
import kotlinx.collections.immutable.ImmutableList

private class ProductActionCallback(
    private val onAction: (Int, ProductUiModel, Boolean, Boolean, String) -> Unit,
    private val index: Int,
    private val isSelected: Boolean,
    private val isEnabled: () -> Boolean,
    private val entry: Map.Entry<SearchModeData, ImmutableList<ProductUiModel>>
) : (Int, String, ProductUiModel) -> Unit {
    override fun invoke(
        quantity: Int,
        reason: String,
        product: ProductUiModel
    ) {
        // isEnabled() is evaluated at each call, the rest is fixed when the callback is built, and
        // the product passes through unchanged.
        onAction(
            index, product, isSelected, isEnabled(), entry.key.modeName
        )
    }
}
