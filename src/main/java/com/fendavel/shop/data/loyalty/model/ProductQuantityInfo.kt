/*
 * Pairs a product id with a quantity that can be changed in place.
 */
package com.fendavel.shop.data.loyalty.model

data class ProductQuantityInfo(
    val productId: Int = 0,
    var productQuantity: Int = 0
)
