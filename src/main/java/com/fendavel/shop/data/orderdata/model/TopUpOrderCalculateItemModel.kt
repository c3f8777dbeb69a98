/*
 * Pairs a product id with the quantity ordered in a top-up calculation.
 */
package com.fendavel.shop.data.orderdata.model

data class TopUpOrderCalculateItemModel(
    val productId: Int = 0,

    val orderQuantity: Int = 0
)
