/*
 * Pairs an order id and product id with a refund quantity, all defaulting to 0.
 */
package com.fendavel.shop.data.orderdata.network.request

data class RefundLineItem(
    private val orderId: Int = 0,
    private val productId: Int = 0,
    private val qtyRefund: Int = 0
)
