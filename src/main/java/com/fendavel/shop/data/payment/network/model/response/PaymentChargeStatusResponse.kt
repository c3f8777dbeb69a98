/*
 * Pairs a nullable error with nullable data; either may be absent.
 */
package com.fendavel.shop.data.payment.network.model.response

data class PaymentChargeStatusResponse (
    val error: Error? = null,
    val data: Data? = null
)
