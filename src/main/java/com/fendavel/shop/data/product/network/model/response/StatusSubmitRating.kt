/*
 * Holds the status string returned after submitting a rating.
 */
package com.fendavel.shop.data.product.network.model.response

data class StatusSubmitRating(
    val status: String? = null
)
