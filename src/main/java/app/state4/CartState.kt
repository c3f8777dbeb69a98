/*
 * Cart screen state covering loading, empty, error and a loaded state holding the cart data.
 */
package app.state4

import com.fendavel.shop.data.cart.model.CartV1ItemDataModel

sealed class CartState {
    object Loading : CartState()
    class Empty : CartState()
    object Error : CartState()
    class Loaded(val cartData: CartV1ItemDataModel) : CartState()
}
