package alerts

import androidx.compose.runtime.State
import app.cart.model2.CartUiModel
import kotlinx.collections.immutable.PersistentList

class SelectedItemCounter(
    val itemsFlow: State<PersistentList<CartUiModel>>,
    val state: CrossSellProductUiModel
) : () -> Int {
    // Total quantity of the cart entries that belong to the current product.
    override fun invoke(): Int {
        // Reads the state on every call, so the count follows the latest list. No match gives
        // zero.
        return itemsFlow.value
            .filter { it.productId == state.productId }
            .sumOf { it.productQuantity }
    }
}
