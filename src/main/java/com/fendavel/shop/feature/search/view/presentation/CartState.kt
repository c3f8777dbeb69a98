/*
 * Cart states: an initial singleton, a loaded state with instant and super item lists (both
 * default to empty), and an empty state.
 */
package com.fendavel.shop.feature.search.view.presentation

import com.fendavel.shop.data.cart.model.CartDataModel

sealed class CartState {
    object InitialCart : CartState()

    class LoadedCart(
        val instantCart: List<CartDataModel> = emptyList(),
        val superCart: List<CartDataModel> = emptyList(),
    ): CartState()

    class EmptyCart: CartState()
}
