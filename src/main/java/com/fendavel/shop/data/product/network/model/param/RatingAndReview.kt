/*
 * Holds one rating entry with order, product, score and review text, each nullable and defaulting
 * to null.
 */
package com.fendavel.shop.data.product.network.model.param

data class RatingAndReview(
    val orderId: Int? = null,
    val productId: Int? = null,
    val ratingScore: Int? = null,
    val reviewText: String? = null
)
