/*
 * Immutable product record for loyalty listings; every field has a default, so it can be built
 * with no arguments. It keeps productId, productQuantity and productLocationId, the same three
 * values a CartModifyModel carries.
 */
package com.fendavel.shop.data.loyalty.model

data class ProductModel(
    val coin: Int = 0,
    val coinLabel: String = "",
    val coinProgress: Double = 0.0,
    val coinProgressLabel: String = "",
    val discountPercentage: Int = 0,
    val id: Int = 0,
    val imageUrl: String = "",
    val isSpecial: Boolean = false,
    val name: String = "",
    val originalCoin: Int = 0,
    val productActive: Boolean = false,
    val productHeight: Double = 0.0,
    val productId: Int = 0,
    val productLength: Double = 0.0,
    val productPrice: String = "",
    val productQuantity: Int = 0,
    val productStock: Int = 0,
    val productVolume: Double = 0.0,
    val productWeight: Double = 0.0,
    val productWidth: Double = 0.0,
    val quota: Int = 0,
    val status: String = "",
    val productLocationId: Int = 0
)
