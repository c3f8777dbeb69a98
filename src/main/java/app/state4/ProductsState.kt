package app.state4

import com.fendavel.shop.data.product.model.ProductDataModel
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

sealed class ProductsState {
    object Loading : ProductsState()
    /**
     * Success is a data class; Error carries only a message, which may be null.
     */
    data class Success(val products: Flow<PagingData<ProductDataModel>>) : ProductsState()
    class Error(val message: String?) : ProductsState()
}
