/*
 * Immutable product grid state: status flags and products grouped by category.
 */
package app.productcategory.async

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.product.model.CategoryDataModel
import androidx.compose.foundation.lazy.grid.LazyGridState

data class ProductGridState(
    val isLoadingProducts: Boolean = false,
    val isErrorLoadingProducts: Boolean = false,
    val isEmpty: Boolean = false,
    val hasNextProducts: Boolean = false,
    val products: Map<CategoryDataModel, List<ProductUiModel>> = emptyMap(),
    val scrollState: LazyGridState = LazyGridState(),
    val isNestedCategory: Boolean = false
)
