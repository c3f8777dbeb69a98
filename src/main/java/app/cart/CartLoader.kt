/*
 * Broadcasts cart-load requests. loadCart emits GET_CART into a private shared flow, and
 * collectors observe it through the read-only cartState.
 */
package app.cart

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object CartLoader {

    private val cartEvents = MutableSharedFlow<CartAction>()
    val cartState = cartEvents.asSharedFlow()

    suspend fun loadCart() {
        cartEvents.emit(CartAction.GET_CART)
    }
}
