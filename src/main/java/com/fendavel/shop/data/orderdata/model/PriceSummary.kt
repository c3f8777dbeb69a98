/*
 * Holds the item, delivery, packaging and payment OrderPrice values, each defaulting to
 * OrderPrice(0,0,0), plus totalUserPay.
 */
package com.fendavel.shop.data.orderdata.model

data class PriceSummary(
    val allItemPrice: OrderPrice = OrderPrice(0,0,0),
    val deliveryFee: OrderPrice = OrderPrice(0,0,0),
    val packagingFee: OrderPrice = OrderPrice(0,0,0),
    val paymentFee: OrderPrice = OrderPrice(0,0,0),
    val totalUserPay: Int = 0
)
