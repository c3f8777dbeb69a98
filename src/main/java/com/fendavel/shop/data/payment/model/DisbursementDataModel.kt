/*
 * Holds one disbursement entry for display, with every text field defaulting to an empty string
 * and id to 0, so callers never handle nulls.
 */
package com.fendavel.shop.data.payment.model

data class DisbursementDataModel(
    val tickerMessage: String = "",
    val disbursementAmount: String = "",
    val targetChannel: String = "",
    val targetChannelName: String = "",
    val targetAccountName: String = "",
    val targetIdentifier: String = "",
    val status: String = "",
    val createdDate: String = "",
    val createdTime: String = "",
    val statusMessage: String = "",
    val id: Int = 0
)
