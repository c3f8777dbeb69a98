/*
 * Wraps the single message string of a response body.
 */
package com.fendavel.shop.data.product.network.model.response

data class SubmitFavoriteResponse(
    private var message: String
)
