/*
 * Sums productQuantity over the current cart items on each call; an empty list gives 0.
 */
package alerts

import androidx.compose.runtime.State
import app.cart.model2.CartUiModel

class TotalQuantitySupplier(val itemsState: State<List<CartUiModel>>) : () -> Int {
    override fun invoke(): Int {
        return itemsState.value.sumOf{ it.productQuantity }
    }
}
