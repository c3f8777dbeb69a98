/*
 * Composes the cart row at a list index: the entry is cast to PwpCart and passed to CartItem with
 * five callback objects. Each callback is remembered against the values it captures, so
 * recomposition reuses it until one of those keys changes.
 */
package app.cart.ui6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.cart.model.CartUIModel
import app.cart.model.PwpCart
import app.cart.presentation.SuperCartViewModel
import app.cart.ui3.CartItem
import com.fendavel.shop.data.campaign.network.model.response.Content

/**
 * Renders the PwpCart at each index; the three flag parameters are not stored
 */
class CartItemsListContent(
    private val items: List<Any>,
    private val itemContent: (Int, PwpCart) -> Unit,
    private val handler: SuperCartViewModel,
    private val cartData: CartUIModel,
    private val lazyListState: MutableState<Pair<Boolean, Int>>,
    private val onItemClick: (Int, Content) -> Unit,
    changedFlags: Int,
    dirtyFlags: Int,
    private val onRemove: (Any?) -> Unit,
    defaultFlags: Int
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry must be a PwpCart, or the cast throws ClassCastException
        val item = items.get(index) as PwpCart
        // Rebuilt when the item, the success callback, the view model or the cart model changes;
        // it needs cartData for the cart total it puts into each update.
        val onUpdateCart = remember(itemContent, item, handler, cartData) {
            UpdateCartItemHandler(
                onSuccess = itemContent,
                item = item,
                handler = handler,
                cartData = cartData,
            )
        }
        // All rows given the same lazyListState write into one shared pair.
        val onResetStateCart = remember(lazyListState) { SetSelectedIndexState(lazyListState) }
        // Keyed on index so that a row reused at another position reports its new index with the
        // selected content.
        val onContentSelected = remember(onItemClick, index) {
            GiftContentCallback(
                index = index,
                onItemClick = onItemClick
            )
        }
        val onQuantityChange = remember(handler) { QuantityChangeHandler(handler) }
        val onRemoveItem = remember(onRemove) { CouponResultMapper(onRemove = onRemove) }
        CartItem(
            item = item,
            onUpdateCart = onUpdateCart,
            onResetStateCart = onResetStateCart,
            onContentSelected = onContentSelected,
            onQuantityChange = onQuantityChange,
            onRemove = onRemoveItem
        )
    }
}
