/*
 * Numeric external payment id plus status text, both nullable.
 */
package com.fendavel.shop.data.payment.network.model.response

data class PaymentExternalResponse(
	val paymentExternalId: Int? = null,
	val status: String? = null
)
