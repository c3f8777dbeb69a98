/*
 * Holds a Midtrans card-registration reply; statusCode defaults to zero, strings empty.
 */
package com.fendavel.shop.data.payment.network.model.response

data class MidtransCardRegisterResponse (
    val statusCode: Int = 0,
    val maskedCard: String = "",
    val transactionId: String = "",
    val savedTokenId: String = "",

)
