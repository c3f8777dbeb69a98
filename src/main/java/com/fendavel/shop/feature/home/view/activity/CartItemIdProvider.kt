package com.fendavel.shop.feature.home.view.activity

import androidx.compose.runtime.State
import util.orZero
import app.state.CartState

/**
 * Derives a value of the added cart item from cart state
 */
class CartItemIdProvider(private val cartState: State<CartState>) : Function0<Int> {
    /**
     * Returns the added item's totalPriceQuickmart, or 0 when the state is not ItemAdded or the
     * value is null.
     */
    override fun invoke(): Int {
        val itemAdded = cartState.value as? CartState.ItemAdded
        return itemAdded?.item?.totalPriceQuickmart.orZero()
    }
}
