/*
 * Pairs the status of a rating submission with an optional error.
 */
package com.fendavel.shop.data.product.network.model.response

data class SubmitRatingResponse(
    val data: StatusSubmitRating? = null,
    val error: Error? = null,
)
