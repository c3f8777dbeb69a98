/*
 * Holds the written review text attached to a product rating.
 */
package com.fendavel.shop.data.product.network.model.response

data class RatingAttributesData(
    val reviewText: String? = null,
)
