/*
 * Holds locally kept cart items, starting empty with initial set to true.
 */
package com.fendavel.shop.data.cart.model

data class LocalCartDataModel(
    val initial: Boolean = true,
    val carts: List<CartV1ItemDataModel> = listOf(),
)
