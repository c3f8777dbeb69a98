/*
 * Wraps a list of rating entries as one request body, where the list itself may be null.
 */
package com.fendavel.shop.data.product.network.model.param

data class SubmitRatingRequest(
    val data: List<RatingAndReview>? = null
)
