/*
 * Integer price breakdown for an order item, and any of its three amounts may be null.
 */
package com.fendavel.shop.data.orderdata.network.response

data class OrderPrice (
    val normal : Int? = null,
    val discount : Int? = null,
    val final : Int? = null
)
