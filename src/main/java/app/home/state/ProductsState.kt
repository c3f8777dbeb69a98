/*
 * Load state for a product list; Success holds a paged Flow, so items stream in later rather than
 * all at once.
 */
package app.home.state

import com.fendavel.shop.data.product.model.ProductDataModel
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

sealed class ProductsState {
    object Idle : ProductsState()
    data class Success(val products: Flow<PagingData<ProductDataModel>>) : ProductsState()
    object Error : ProductsState()
}
