/*
 * Models product loading as idle, failed with a message, loading with optional ids, row index and
 * category id, or succeeded with a paging flow of products.
 */
package app.productcategory.async

import androidx.paging.PagingData
import app.product.ui.ProductUiModel
import kotlinx.coroutines.flow.Flow

sealed class ProductsLoadState {
    data class Fail(val message: String) : ProductsLoadState()
    object ProductsIdle : ProductsLoadState()
    data class Loading(
        val bfcsproductids: String? = null,
        val rowIdx: Int? = null,
        val categoryId: Int? = null,
    ) : ProductsLoadState()

    /**
     * Unlike Loading, bfcsproductids is required here, while row index and category id may still
     * be null.
     */
    data class Success(
        val isSuper: Boolean,
        val bfcsproductids: String,
        val products: Flow<PagingData<ProductUiModel>>,
        val rowIdx: Int?,
        val categoryId: Int?,
    ) : ProductsLoadState()
}
