/*
 * Screen states for the product list; only Success carries data, a Flow of paged product variants.
 */
package alerts

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

sealed class ProductsState {
    object Loading : ProductsState()
    data class Success(val products: Flow<PagingData<ProductVariantUiModel>>) : ProductsState()
    object Failure : ProductsState()
    object Idle : ProductsState()
}
