/*
 * Top-level payment reply: a type string plus nullable internal and external sections.
 */
package com.fendavel.shop.data.payment.network.model.response

data class PaymentResponse(
    val paymentType: String? = null,
    val paymentInternal: PaymentInternalResponse? = null,
    val paymentExternal: PaymentExternalResponse? = null
)
