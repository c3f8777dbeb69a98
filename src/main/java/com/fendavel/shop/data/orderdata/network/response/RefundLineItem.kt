/*
 * Describes one refunded product with its id, name, raw and formatted price, and quantity.
 */
package com.fendavel.shop.data.orderdata.network.response

data class RefundLineItem(
    val productId: Int? = null,
    val productName: String? = null,
    val productPrice: Int? = null,
    val productPriceFmt: String? = null,
    val refundQuantity: Int? = null
)
