/*
 * Builds a lazy-list key for each product group from its position, the entry's mode name and its
 * product ids.
 */
package app.cart.ui

import app.discount3.ProductUiModel
import app.search.SearchModeData
import kotlinx.collections.immutable.ImmutableList

class ProductListKey(
    private val productGroups: List<List<ProductUiModel>>,
    private val entry: Map.Entry<SearchModeData, ImmutableList<ProductUiModel>>
) : (Int) -> String {
    override fun invoke(position: Int): String {
        // Ids are joined with no separator, so at position 2 in mode "x", ids 12 and 7 give
        // "product-2-x-127"; an empty group gives "product-2-x-".
        val products = productGroups[position].fold("") { acc, product ->
            acc + product.productId
        }
        return "product-$position-${entry.key.modeName}-$products"
    }
}
