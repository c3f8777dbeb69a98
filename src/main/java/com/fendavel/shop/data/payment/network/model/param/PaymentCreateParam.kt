/*
 * Both fields default to null, so either can be left unset.
 */
package com.fendavel.shop.data.payment.network.model.param

data class PaymentCreateParam(
    private val orderId: String? = null,
    private val isCreatePaymentPgOnly: Boolean? = null
)
