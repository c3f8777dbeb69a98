/*
 * Draws one purchase-with-purchase row of a lazy list from the loyalty item at the given index. It
 * wires quantity changes, selection and quantity updates to the view model and the shared state.
 */
package app.cart.ui6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.cart.model.Loyalty
import app.cart.presentation.SuperCartViewModel
import app.cart.ui3.CartItem

class PwpItemsRenderer(
    val items: List<Loyalty>,
    private val viewModel: SuperCartViewModel,
    private val state: MutableState<Int>,
    private val quantityState: State<Int>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws.
        val item = items[index]
        // quantityState is read during composition, so a change to it recomposes this row; each
        // callback is remembered and rebuilt only when its keys change.
        CartItem(
            quantity = quantityState.value,
            productItem = item,
            onProductQuantityChange = remember(viewModel, item) { ProductQuantityUpdater(viewModel, item) },
            setSelectedItemId = remember(state) { SetSelectedIndexFunction(state) },
            updateQuantityAction = remember(viewModel) { UpdateQuantityFunction(viewModel) }
        )
    }
}
