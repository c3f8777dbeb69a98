/*
 * Holds a GoPay linking reply; each field defaults to empty.
 */
package com.fendavel.shop.data.payment.network.model.response

data class GoPayLinkingResponse (
    val accountStatus: String = "",
    val authorizationUrl: String = "",
)
