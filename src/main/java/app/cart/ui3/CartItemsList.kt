/*
 * Emits one lazy-list row per PwpCart, each drawn by CartItem with callbacks that bind the row's
 * item or index before forwarding to the caller. Each callback is held in remember, so the same
 * instance survives recomposition until one of its keys changes.
 */
package app.cart.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.cart.model.CartUIModel
import app.cart.model.PwpCart
import cart.CartViewModel

fun LazyListScope.CartItemsList(
    items: List<PwpCart>,
    itemContent: (Int, PwpCart) -> Unit,
    orderSummary: CartUIModel,
    cartRepository: CartViewModel,
    itemState: MutableState<Set<Int>>,
    onQuantityChange: (Int, Int) -> Unit,
    onRemove: (Int) -> Unit
) {
    items(items.size) { index ->
        val item = items[index]

        CartItem(
            item = item,
            onItemClick = remember(itemContent, item, orderSummary, cartRepository) {
                { position -> itemContent(position, item) }
            },
            onItemStateChange = remember(itemState) {
                { selected -> itemState.value = selected }
            },
            onQuantityChange = remember(onQuantityChange, index) {
                { newQuantity -> onQuantityChange(index, newQuantity) }
            },
            onCounterChange = remember(cartRepository) {
                // This handler gets the index and signed counter from CartItem itself and sends
                // them to CartViewModel.
                QuantityChangeHandler(cartRepository)
            },
            onRemove = remember(onRemove) {
                { removedIndex -> onRemove(removedIndex) }
            }
        )
    }
}
