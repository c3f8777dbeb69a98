/*
 * Carries a GoPay account's status and authorization URL from a linking request.
 */
package com.fendavel.shop.data.payment.model

data class GoPayLinkingDataModel(
    val accountStatus: String = "",
    val authorizationUrl: String = ""
)
