/*
 * Reports how many units of the current product are in the cart: the totalQuantity of a Loaded
 * cart item state, passed through orZero, which also receives null when the state is any other
 * kind or holds no data.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import kotlin.jvm.internal.Lambda
import util.orZero
import presentation.CartItemState
import u0.p1_2

class CartItemQuantityGetter(
    private val cartItemState: p1_2<CartItemState>
) : Lambda<Int>(0), () -> Int {

    override fun invoke(): Int {
        return ProductDetailPageActivity.PageContent.cartItem(cartItemState)
            .let { state ->
                when (state) {
                    is CartItemState.Loaded -> {
                        state.data
                            ?.let { cartItem ->
                                cartItem.totalQuantity
                            }
                    }

                    else -> null
                }
            }?.let { quantity ->
                quantity
            }.orZero()
    }
}
