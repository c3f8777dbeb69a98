/*
 * Holds a link status reply; both fields default to null.
 */
package com.fendavel.shop.data.payment.network.model.response

data class LinkStatusResponse(
    val authorizerUrl: String? = null,
    val status: String? = null,
)
