/*
 * Lists the two cart kinds, INSTANT and SUPER, in that order.
 */
package com.fendavel.shop.data.cart.model

enum class CartType {
    INSTANT,
    SUPER
}
