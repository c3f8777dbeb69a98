/*
 * Builds a row label from a category entry and the position of a product in it.
 */
package app.cart.ui4

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.product.model.CategoryDataModel

class CategoryRowLabel(
    private val entry: Map.Entry<CategoryDataModel, List<ProductUiModel>>
) : (Int) -> String {
    override fun invoke(index: Int): String {
        // The index must lie inside the entry's product list, or the lookup throws.
        val product = entry.value[index]
        val labelPrefix = entry.key.categoryId
        // Category id 7 and product id 42 give "7 - 42".
        return "$labelPrefix - ${product.productId}"
    }
}
