/*
 * Renders the cart entry at a given index with renderCartItem and sends its updates to a
 * DeleteCartItemHandler.
 */
package app.cart.ui6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.cart.model.Cart
import app.cart.presentation.SuperCartViewModel
import app.cart.ui3.renderCartItem

class GiftItemListFunction(private val items: List<Cart>, private val viewModel: SuperCartViewModel) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        val item = items[index]
        // Keyed on viewModel, so the same handler survives recomposition until the view model
        // changes.
        val onDelete = remember(viewModel) { DeleteCartItemHandler(viewModel) }
        renderCartItem(cart = item, onUpdate = onDelete)
    }
}
