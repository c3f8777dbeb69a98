/*
 * Decides whether the cart holds an item that qualifies for a cross-sell row, given the current
 * product list state. Only a success state can yield true; the loading state and every other state
 * yield false.
 */
package app.cart.ui

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import alerts.CrossSellProductUiModel
import com.fendavel.shop.feature.search.view.presentation.ProductListState
import app.discount3.ProductUiModel
import app.search.SearchModeData
import kotlinx.collections.immutable.ImmutableList

class EligibleItemsCheck(
    private val screenState: ProductListState,
    private val cartItems: List<ProductUiModel>,
    private val productState: LazyPagingItems<CrossSellProductUiModel>?,
    private val quantity: Int,
    private val selectedEntry: Map.Entry<SearchModeData, ImmutableList<ProductUiModel>>
) : () -> Boolean {
    override fun invoke(): Boolean {
        when (screenState) {
            is ProductListState.LoadingState -> {
                cartItems.map { it.productId.toString() }
                return false
            }
            is ProductListState.SuccessState -> {
                val bfcsIds = screenState.bfcsProductIds?.split(",").orEmpty()
                // An item matches only if four conditions hold: its id is in the comma-separated
                // id list, rowIdx equals quantity, the modes match, and the paging items are
                // non-empty. A null id string gives an empty list, and a null productState gives a
                // count of 0, so either case yields no match.
                val cartContainsProduct = cartItems.any { item ->
                    item.productId.toString() in bfcsIds &&
                            screenState.rowIdx == quantity &&
                            screenState.modeName == selectedEntry.key.modeName &&
                            ((productState?.itemCount ?: 0) > 0)
                }

                // Only a NotLoading state can report that pagination has ended
                val refreshEndReached = (productState?.loadState?.refresh as? LoadState.NotLoading)
                    ?.endOfPaginationReached == true

                // A match with a NotLoading refresh whose endOfPaginationReached is true gives
                // false; a Loading or Error refresh leaves the match result unchanged.
                return cartContainsProduct && !refreshEndReached
            }

            else -> return false
        }
    }
}
