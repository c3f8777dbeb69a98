/*
 * Carries a payment's status, channel, amount and instruction lists. Most fields default to empty
 * strings, zero or empty lists, yet orderType and ccId default to null, and every field still
 * accepts null.
 */
package com.fendavel.shop.data.orderdata.network.response

data class PaymentStatusDataResponse(
    val paymentExpiredDate: Long? = 0L,
    val paymentMethod: String? = "",
    val paymentChannel: String? = "",
    val paymentStatus: String? = "",
    val paymentAccountNumber: String? = "",
    val checkoutUrl: String? = "",
    val paymentAmount: String? = "",
    val ovoNumber: String? = "",
    val billerCode: String? = "",
    val billerKey: String? = "",
    val paymentNotes: List<PaymentNoteItemResponse>? = emptyList(),
    val paymentInstructions: List<PaymentInstructionItemResponse>? = emptyList(),
    val orderType: String? = null,
    val ccId: String? = null,
)
