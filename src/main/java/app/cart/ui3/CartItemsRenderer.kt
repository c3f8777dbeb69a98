/*
 * Renders one row of a lazy list by looking up the item at the given index and passing it to
 * CartItem, along with remembered action objects built from the shared callbacks, selection and
 * expanded state. The row width comes from tickerState, read during composition, so a change there
 * recomposes the row.
 */
package app.cart.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.cart.model.CartUIModel
import app.cart.model.Loyalty
import cart.CartViewModel

class CartItemsRenderer(
    private val items: List<Loyalty>,
    private val callbacks: CartUIModel,
    private val selection: CartViewModel,
    itemCount: Int,
    private val expandedState: MutableState<Pair<Boolean, Int>>,
    private val tickerState: State<Int>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this throws IndexOutOfBoundsException.
        val item = items[index]
        CartItem(
            maxWidth = tickerState.value,
            item = item,
            onUpdate = remember(callbacks, selection, item) {
                EditCartItemAction(callbacks, selection, item)
            },
            onStockChange = remember(expandedState) { PriceVisibilityToggle(expandedState) },
            onQuantityChange = remember(selection) { CartQuantityChangeHandler(selection) }
        )
    }

}
