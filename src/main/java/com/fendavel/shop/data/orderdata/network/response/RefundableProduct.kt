/*
 * Product that can still be refunded, up to maxRefundableQty units.
 */
package com.fendavel.shop.data.orderdata.network.response

data class RefundableProduct(
    val maxRefundableQty: Int? = null,
    val productId: Int? = null,
    val productImage: String? = null,
    val productName: String? = null
)
