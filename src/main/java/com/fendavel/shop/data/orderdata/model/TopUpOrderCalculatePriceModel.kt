/*
 * Holds a top-up order's final price, normal price and discount, each defaulting to zero.
 */
package com.fendavel.shop.data.orderdata.model

data class TopUpOrderCalculatePriceModel(
    val priceFinal: Int = 0,
    val priceNormal: Int = 0,
    val discount: Int = 0
)
