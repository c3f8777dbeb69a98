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
    private val expandedState: MutableState<Boolean>,
    private val tickerState: State<Int>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException when index falls outside items.
        val item = items[index]
        CartItem(
            tickerEligibility = tickerState.value,
            item = item,
            onCartItemExpanded = remember(callbacks, selection, item) {
                EditCartItemAction2(callbacks, selection, item)
            },
            onPriceVisibilityChange = remember(expandedState) { PriceVisibilityToggle(expandedState) },
            onActionClick = remember(selection) { QuantityChangeHandler2(selection) }
        )
    }

}
