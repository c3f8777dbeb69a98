/*
 * Wraps the payment account list, which defaults to empty rather than null.
 */
package com.fendavel.shop.data.payment.network.model.response

data class PaymentAccountsResponse(
    val paymentAccountResponse: List<PaymentAccountResponse>? = emptyList()
)
