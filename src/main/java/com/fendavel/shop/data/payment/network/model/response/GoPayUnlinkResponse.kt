/*
 * Holds the reply to a GoPay unlink call; every field is a string defaulting to empty.
 */
package com.fendavel.shop.data.payment.network.model.response

data class GoPayUnlinkResponse (
    // Common Response By Gopay
    val accountId: String = "",
    val accountStatus: String = "",
    val channelResponseCode: String = "",
    val channelResponseMessage: String = "",
    val paymentType: String = "",
    val statusCode: String = "",
)
