/*
 * Groups one parent payment record with a nullable list of child records.
 */
package com.fendavel.shop.data.payment.network.model.response

data class PaymentInternalResponse(
    val paymentParent: PaymentParentResponse? = null,
    val paymentChildren: List<PaymentChildResponse>? = null
)
