/*
 * One refunded product entry; unlike RefundLineItem, its qtyRefund quantity is a String.
 */
package com.fendavel.shop.data.orderdata.network.response

data class RefundProduct(
    val productName: String? = null,
    val productPrice: Int? = null,
    val productPriceFmt: String? = null,
    val qtyRefund: String? = null
)
