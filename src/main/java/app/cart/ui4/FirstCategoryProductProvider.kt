/*
 * Returns the first product across all product groups of the grid state, or null when the state or
 * its products are null or no group holds a product.
 */
package app.cart.ui4

import app.product.ui.ProductUiModel
import app.productcategory.async.ProductGridState

class FirstCategoryProductProvider(
    private val categoryState: ProductGridState?
) : () -> ProductUiModel? {
    override fun invoke(): ProductUiModel? {
        val products = categoryState?.products?.values?.flatten() ?: emptyList()
        return products.firstOrNull()
    }
}
