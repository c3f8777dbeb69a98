/*
 * Groups three nullable image URL strings by size: large, medium and small.
 */
package com.fendavel.shop.data.product.network.model.response

data class ProductImageData(
    val urlLarge: String? = null,
    val urlMedium: String? = null,
    val urlSmall: String? = null,
)
