/*
 * Cart states: Idle, Cleared, or ItemAdded holding the one added item.
 */
package app.state

import com.fendavel.shop.data.cart.model.CartV1ItemDataModel

sealed class CartState {
    object Idle : CartState()
    object Cleared : CartState()
    class ItemAdded(val item: CartV1ItemDataModel) : CartState()
}
