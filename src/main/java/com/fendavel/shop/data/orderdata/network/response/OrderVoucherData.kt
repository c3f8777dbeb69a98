/*
 * Describes one voucher applied to an order, with its promo code and integer benefit.
 */
package com.fendavel.shop.data.orderdata.network.response

data class OrderVoucherData(
    val promoType: String? = null,
    val promoCode: String? = null,
    val benefit: Int? = null,
    val description: String? = null
)
