/*
 * Holds an order's payment state from the network: method, channel, status, amount, expiry and the
 * notes and instructions shown for paying.
 */
package com.fendavel.shop.data.orderdata.network.response

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; String? fields may
 * still hold null.
 */
data class PaymentStatusResponse(
    val paymentExpDate: Long = 0L,

    val paymentMethod: String = "",

    val paymentChannel: String = "",

    val paymentStatus: String = "",

    val paymentAccountNumber: String? = "",

    val paymentCheckoutUrl: String? = "",

    val paymentAmount: String = "",

    val paymentOvoNumber: String? = "",

    val paymentBillerCode: String = "",

    val paymentBillerKey: String = "",

    val paymentNotes: List<PaymentNoteItemResponse> = listOf(),

    val paymentInstruction: List<PaymentInstructionItemResponse>? = listOf(),

    val orderType: String? = null,
)
