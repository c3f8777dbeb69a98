/*
 * Composes one row of the paged product grid. It takes the row chosen by the lazy list index,
 * drops null entries, and hands the products and current cart lines to CartProductList. The cart
 * callbacks are wrapped in handler objects that all receive the same analytics instance and
 * quantityState.
 */
package app.cart.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics3.ProductCardAnalytics
import app.cart.model2.CartUiModel
import app.display.DeferredAwaiter
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.ProductDataModel

class ProductRowItemContent(
    private val productLists: List<List<ProductDataModel?>>,
    private val columnCount: Int,
    private val onRowClick: (Int, Boolean, Boolean) -> Unit,
    private val onAddToCart: () -> Unit,
    private val isLoading: Boolean,
    private val cartState: State<List<CartUiModel>>,
    private val analytics: ProductCardAnalytics,
    private val onSelect: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit,
    private val quantityState: MutableState<Int>,
    private val handler: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit,
    private val selectedIds: MutableState<MutableList<Int>>,
    private val handlerWeight: (Int, String, ProductUiModel) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, rowOffset: Int) {
        // rowOffset is the itemsIndexed row index and must lie within productLists.
        val rowProducts = productLists[rowOffset]
        // Null entries, which paging uses for items not yet loaded, are removed. A row of [a,
        // null, c] therefore shows two products.
        val productCarouselState = DeferredAwaiter.toImmutableList(rowProducts.filterNotNull())
        // Reading cartState.value here makes the row recompose when the cart list changes.
        val clickedItem = DeferredAwaiter.toImmutableList(cartState.value)

        // The row index is passed as currentTabIndex, and columnCount as maxSize.
        CartProductList(
            currentTabIndex = rowOffset,
            maxSize = columnCount,
            tabbingItems = productCarouselState,
            cartUiModels = clickedItem,
            onQuantityChange = CartQuantityChangeHandler(analytics, onSelect, quantityState),
            onWeightChange = FirstSeenQuantityTracker(analytics, handler, selectedIds, quantityState),
            onNoteChange = ProductSelectionHandler2(analytics, handlerWeight, quantityState),
            onAnimation = onRowClick,
            onSelect = onAddToCart,
            shouldDisplayCheckbox = isLoading,
            onMoreInfoClick = ProductClickHandler(analytics, quantityState)
        )
    }
}
