/*
 * Fixed set of payment states, where each data object supplies a readable label through status.
 */
package com.fendavel.shop.data.orderdata.model

sealed class PaymentStatus(val status: String) {
    data object Verified : PaymentStatus("Payment Verified")
    data object Cancelled : PaymentStatus("Payment Cancelled")
    data object Expired : PaymentStatus("Payment Expired")
    data object WaitingPayment : PaymentStatus("Waiting Payment")
}
