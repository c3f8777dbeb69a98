/*
 * Splits a category's products into rows of three and caps the row count based on the filter and
 * expansion flags.
 */
package app.cart.ui4

import app.product.ui.ProductUiModel
import app.productcategory.async.ProductGridState

class CategoryPreviewListProvider(
    private val categoryState: ProductGridState?,
    private val hasFilter: Boolean,
    private val isExpanded: Boolean
) : () -> List<List<ProductUiModel>> {
    override fun invoke(): List<List<ProductUiModel>> {
        val fullList = categoryState?.products?.values?.flatten() ?: emptyList()
        // Rows of three items
        return when {
            // With 10 products this gives one row when unfiltered and collapsed, three rows when
            // filtered, and four rows (3, 3, 3, 1) when expanded.
            !hasFilter && !isExpanded -> fullList.take(3).chunked(3)
            hasFilter && !isExpanded -> fullList.take(9).chunked(3)
            else -> fullList.chunked(3)
        }
    }
}
