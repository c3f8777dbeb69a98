/*
 * Product grid snapshot: loading, error and next-page flags, products keyed by category, and a
 * LazyGridState starting at item 0, offset 0.
 */
package category

import com.fendavel.shop.data.product.model.CategoryDataModel
import androidx.compose.foundation.lazy.grid.LazyGridState
import product.ui.model.ProductUiModel

data class ProductGridState(
    val isLoadingProducts: Boolean = false,
    val isErrorLoadingProducts: Boolean = false,
    val hasNextProducts: Boolean = false,
    val products: Map<CategoryDataModel, List<ProductUiModel>> = mapOf(),
    val scrollState: LazyGridState = LazyGridState(0, 0),
    val isNestedCategory: Boolean = false,
)
