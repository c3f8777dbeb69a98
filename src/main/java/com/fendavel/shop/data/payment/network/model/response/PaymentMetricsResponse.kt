/*
 * Wraps a nullable metrics message, defaulting to an empty string, not null.
 */
package com.fendavel.shop.data.payment.network.model.response

data class PaymentMetricsResponse(
    val message: String? = ""
)
