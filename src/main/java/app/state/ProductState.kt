/*
 * Product states with Idle, Success and Fail outcomes.
 */
package app.state

import com.fendavel.shop.data.product.model.ProductDataModel
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

sealed class ProductState {
    object Idle : ProductState()
    /**
     * Success wraps a Flow of PagingData rather than a list, so consumers collect it to receive
     * pages as they load.
     */
    data class Success(
        val products: Flow<PagingData<ProductDataModel>>,
    ) : ProductState()

    class Fail(val message:String) : ProductState()
}
