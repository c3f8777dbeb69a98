/*
 * Turns cart items into the parameter list the cart bar uses, with one entry per item in the same
 * order.
 */
package com.fendavel.shop.feature.home.view.activity

import cart.CartUiReveal2Param
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel
import util.ValueUtils

class CartItemMapper(private val list: List<CartV1ItemDataModel.CartItem>) : () -> List<CartUiReveal2Param> {
    override fun invoke(): List<CartUiReveal2Param> {
        return list.map { next ->
            val productId = ValueUtils.orZero(next.productId)
            val quantity = ValueUtils.orZero(next.quantity)
            CartUiReveal2Param(
                    quantity = quantity,
                    productId = productId
            )
        }
    }
}
