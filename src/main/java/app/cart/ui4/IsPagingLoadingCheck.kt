/*
 * Reports true while the category products state is Loading or the paging list is refreshing. The
 * state is checked first, so Loading wins whatever the paging list shows.
 */
package app.cart.ui4

import alerts.CrossSellProductUiModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.productcategory.async.ProductsLoadState
import app.productcategory.async.ProductsLoadState.Loading as ProductsLoading

internal class IsPagingLoadingCheck(
    private val filterState: ProductsLoadState,
    private val pagingFlow: LazyPagingItems<CrossSellProductUiModel>?
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        if (filterState is ProductsLoading) {
            return true
        }
        // A null paging list yields a null refresh state, which counts as not loading.
        val refreshState = pagingFlow?.loadState?.refresh
        return refreshState is LoadState.Loading
    }
}
