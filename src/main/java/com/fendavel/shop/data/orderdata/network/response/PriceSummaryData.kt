/*
 * Splits an order's price into OrderPrice parts; totalUserPay stays a plain integer.
 */
package com.fendavel.shop.data.orderdata.network.response

data class PriceSummaryData(
    val allItemPrice: OrderPrice? = null,
    val deliveryFee: OrderPrice? = null,
    val packagingFee: OrderPrice? = null,
    val paymentFee: OrderPrice? = null,
    val totalUserPay: Int? = null
)
