/*
 * Returns the cart items of a Loaded cart state, read fresh on each call; any other state, or
 * Loaded with null cart data, gives an empty list.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.State
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel
import app.state4.CartState

class CartPwpItemsProvider(
    private val cartState: State<CartState>,
) : () -> List<CartV1ItemDataModel> {

    override fun invoke(): List<CartV1ItemDataModel> {
        // Copied to a local so the is-check can smart cast; State.value is an interface property
        // and cannot be smart cast directly.
        val value = cartState.value
        return if (value is CartState.Loaded) {
            value.cartData?.cartItems ?: emptyList()
        } else {
            emptyList()
        }
    }
}
