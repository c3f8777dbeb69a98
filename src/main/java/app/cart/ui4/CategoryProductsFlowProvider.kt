/*
 * Each invoke wraps the success state's products in a new MappedPagingFlow, so every call returns
 * a fresh flow; a null state or null products gives null instead.
 */
package app.cart.ui4

import app.productcategory.async.ProductsLoadState
import alerts.CrossSellProductUiModel
import androidx.paging.PagingData
import app.productcategory.async.ProductsLoadState.ProductsLoadSuccess
import kotlinx.coroutines.flow.Flow

internal class CategoryProductsFlowProvider(
    private val searchTransitionState: ProductsLoadSuccess?
) : Function0<Flow<PagingData<CrossSellProductUiModel>>?> {
    override fun invoke(): Flow<PagingData<CrossSellProductUiModel>>? {
        return searchTransitionState?.products?.let { products ->
            MappedPagingFlow(products)
        }
    }
}
