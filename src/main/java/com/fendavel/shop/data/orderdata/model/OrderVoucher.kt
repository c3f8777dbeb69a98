/*
 * Holds one promotion applied to an order, with its code and benefit.
 */
package com.fendavel.shop.data.orderdata.model

data class OrderVoucher(
    val promoType: String = "",
    val promoCode: String = "",
    val benefit: Int = 0,
    val description: String = ""
)
