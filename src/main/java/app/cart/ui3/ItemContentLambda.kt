/*
 * Renders a lazy-list item that shows the cart button section only when the view model has no
 * delivery address set.
 */
package app.cart.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cart.CartViewModel
import kotlin.jvm.internal.Lambda

class ItemContentLambda(
    private val state: CartViewModel,
private val deliveryComposable: () -> Unit,
private val changed: Int
) : Lambda<Unit>(3),
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        p1: LazyItemScope
    ) {
        val deliveryId = state.deliveryAddressId
        // An id of 0 counts as unset; any other id makes this item emit no UI.
        if (deliveryId == 0) {
            CartButtonSection(deliveryComposable)
        }
    }
}
