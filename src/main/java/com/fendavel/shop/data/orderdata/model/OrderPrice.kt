/*
 * Holds the normal, discount and final amounts of a price, all zero by default.
 */
package com.fendavel.shop.data.orderdata.model

data class OrderPrice(
    val normal: Int = 0,
    val discount: Int = 0,
    val final: Int = 0
)
