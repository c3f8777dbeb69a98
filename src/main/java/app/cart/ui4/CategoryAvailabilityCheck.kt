/*
 * Decides whether a category row has matching products under the current load state. Any state
 * other than ProductsLoadSuccess gives false. Otherwise, one item's id must appear in
 * bfcsProductIds, the row and category ids must match, the paging snapshot must be non-empty, and
 * refresh must not report the end of pagination.
 */
package app.cart.ui4

import alerts.CrossSellProductUiModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import util.ValueUtils
import app.product.ui.ProductUiModel
import app.productcategory.async.ProductsLoadState
import com.fendavel.shop.data.product.model.CategoryDataModel

class CategoryAvailabilityCheck(
    private val state: ProductsLoadState,
    private val items: List<ProductUiModel>,
    private val resultState: LazyPagingItems<CrossSellProductUiModel>?,
    private val categoryId: Int,
    private val model: CategoryDataModel
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        if (state is ProductsLoadState.ProductsLoading) {
            // No product ids are known while loading, so nothing can match
            for (item in this.items) {
                val productIdString = item.productId.toString()
            }
            return false
        }
        if (state !is ProductsLoadState.ProductsLoadSuccess) return false

        val refresh = this.resultState?.loadState?.refresh
        // A refresh state other than NotLoading, or a missing resultState, passes the final
        // pagination check.
        val loadStateNotLoading = refresh as? LoadState.NotLoading
        // The id string is split for each item and a null string matches nothing; for example,
        // "12,34" matches an item with productId 34.
        return this.items.any { item ->
            val ids = state.bfcsProductIds?.split(",") ?: emptyList()
            ids.contains(item.productId.toString()) &&
                    state.rowIndex == this.categoryId &&
                    state.categoryId == this.model.categoryId &&
                    ValueUtils.orZero(this.resultState?.itemSnapshotList?.size) > 0
        } && loadStateNotLoading?.endOfPaginationReached != true
    }
}
