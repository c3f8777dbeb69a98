/*
 * Builds a text label that pairs the entry's category id with a product id.
 */
package app.category.grid

import com.fendavel.shop.data.product.model.CategoryDataModel
import product.ui.model.ProductUiModel

class CategoryLabelFormatter(
    private val entry: Map.Entry<CategoryDataModel, List<ProductUiModel>>
) : (ProductUiModel) -> String {
    override fun invoke(product: ProductUiModel): String {
        val categoryId = entry.key.categoryId
        val productId = product.productId
        // For category id 3 and product id 17 the result is "3 - 17".
        return "$categoryId - $productId"
    }
}
