/*
 * Copies the cart data from each non-null cart state into a shared MutableState; a null state or
 * null cart data leaves the previous value in place.
 */
package app.cart.ui6

import androidx.compose.runtime.MutableState
import app.cart.model.CartUIModel
import app.cart.presentation.SuperCartState

class SelectedContentUpdater(
    private val state: MutableState<CartUIModel>,
) : (SuperCartState?) -> Unit {

    override operator fun invoke(superCartState: SuperCartState?) {
        superCartState?.superCartData?.let {
            state.value = it
        }
    }
}
