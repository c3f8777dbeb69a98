/*
 * Handles a new cart model by launching SendAsGiftProductLoader in the cart state view model's
 * scope. The loader gets the model's carts, or an empty list when they are null, together with
 * loadingState's value at the moment of the call.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.cart.model.CartUIModel
import app.cart.presentation.CartStateViewModel
import app.cart.presentation.SendAsGiftProductLoader
import app.routing.ScreenUtils

class CartRefreshHandler(
    private val cartRefreshActions: CartStateViewModel,
    private val loadingState: MutableState<Boolean>,
) : (CartUIModel) -> Unit {

    override fun invoke(cartData: CartUIModel) {
        val sendAsGiftState = loadingState.value
        val cartItems = cartData.carts ?: emptyList()

        ScreenUtils.launchFlowCollection(
            scope = cartRefreshActions.viewModelScope,
            flowCollector = SendAsGiftProductLoader(cartRefreshActions, cartItems, sendAsGiftState)
        )
    }
}
