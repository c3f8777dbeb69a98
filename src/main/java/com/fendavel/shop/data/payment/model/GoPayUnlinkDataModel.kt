/*
 * Holds the outcome of unlinking a GoPay account, including the channel's response code and
 * message.
 */
package com.fendavel.shop.data.payment.model

data class GoPayUnlinkDataModel(
    val accountId: String = "",
    val accountStatus: String = "",
    val channelResponseCode: String = "",
    val channelResponseMessage: String = "",
    val paymentType: String = "",
    val statusCode: String = ""
)
