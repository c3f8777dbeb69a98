/*
 * Holds a payment decision's action, error flag and message, all required.
 */
package com.fendavel.shop.data.payment.network.model.response

data class PaymentDecisionResponse(
    val action: String,
    val isError: Boolean,
    val message: String
)
