/*
 * Builds the lazy list content for a cart summary. It implements the LazyListScope function type,
 * so an instance can be passed wherever such a content lambda is expected. Items are emitted in a
 * fixed order: header, the notice only when it is non-blank, a divider, then one row per summary
 * item.
 */
package loyalty.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import app.collections.toItemList
import cart.model.CartItem
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.loyalty.model.ProductModel
import loyalty.state.CartUiState

class CartListBuilder(
    private val cartState: CartUiState,
    private val selectedIndex: Int,
    private val onHeaderClick: () -> Unit,
    private val maxQuantity: Int,
    private val onQuantityChange: (Int, CartItem) -> Unit,
    private val onAddToCart: (ChangeCartParam, ProductModel) -> Unit,
    private val onRemoveFromCart: (ChangeCartParam, ProductModel) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
        item {
            CartHeader(selectedIndex, maxQuantity, onHeaderClick)
        }
        // A blank or whitespace-only notice skips the notice item entirely.
        if (cartState.summary.notice.isNotBlank()) {
            item {
                CartNotice(cartState)
            }
        }
        item {
            CartDivider()
        }
        val chargeItems = cartState.summary.items.toItemList()
        if (chargeItems.isNotEmpty()) {
            // Lazy list keys must be unique. The index prefix keeps them unique even when two
            // items share a hashCode; for example, index 2 with hash 42 gives "2:42".
            itemsIndexed(
                items = chargeItems,
                key = { index, item -> "$index:${item.hashCode()}" }
            ) { _, item ->
                CartItemRow(
                    item = item,
                    onQuantityChange = onQuantityChange,
                    maxQuantity = maxQuantity,
                    selectedIndex = selectedIndex,
                    onAdd = onAddToCart,
                    onRemove = onRemoveFromCart
                )
            }
        }
    }
}
