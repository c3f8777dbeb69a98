/*
 * Every field is a nullable string defaulting to null, so a payload with any subset of fields
 * still constructs; the balance is kept as text, not a number.
 */
package com.fendavel.shop.data.payment.network.model.response

data class BalanceResponse(
    val accountType: String? = null,
    val balance: String? = null,
    val currency: String? = null,
    val id: String? = null,

    val channelCode: String? = null,
    val type: String? = null,
    val ovoPhoneNumber: String? = null,
    val status: String? = null
)
