/*
 * Wraps one message string, which the type declares non-nullable.
 */
package com.fendavel.shop.data.product.network.model.response

data class FeedbackDataNetworkModel(
    val message: String
)
