/*
 * Groups a payment type with its internal and external details, each defaulting to an empty
 * instance.
 */
package com.fendavel.shop.data.payment.model

data class PaymentDataModel(
    val paymentType: String = "",
    val paymentInternal: PaymentInternalDataModel = PaymentInternalDataModel(),
    val paymentExternal: PaymentExternalDataModel = PaymentExternalDataModel()
)
