/*
 * Holds a Midtrans card registration result, including the masked card and saved token id.
 */
package com.fendavel.shop.data.payment.model

data class MidtransCardRegisterDataModel(
    val statusCode: Int = 0,
    val maskedCard: String = "",
    val transactionId: String = "",
    val savedTokenId: String = ""
)
