/*
 * Describes a product's quantity, weight, volume and dimensions.
 */
package com.fendavel.shop.data.cart.model

/**
 * The id and quantity default to zero, while the five size fields default to null when no value is
 * given.
 */
data class ProductWeightDataModel(
    val productId: Int? = 0,
    val productQuantity: Int? = 0,
    val productVolume: Double? = null,
    val productWeight: Double? = null,
    val productLength: Double? = null,
    val productWidth: Double? = null,
    val productHeight: Double? = null
)
