/*
 * Holds one refunded product line with its id, name, raw and formatted price, and quantity.
 */
package com.fendavel.shop.data.orderdata.model

data class RefundLineItemDataModel(
    val productId: Int = 0,

    val productName: String = "",

    val productPrice: Int = 0,

    val productPriceFmt: String = "",

    val refundQuantity: Int = 0,
)
