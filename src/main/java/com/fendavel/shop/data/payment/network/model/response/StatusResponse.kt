/*
 * Holds a nullable status string plus an optional authorizer URL and phone number.
 */
package com.fendavel.shop.data.payment.network.model.response

data class StatusResponse(
    val authorizerUrl: String? = null,
    val ovoPhoneNumber: String? = null,
    val status: String? = null,
)
