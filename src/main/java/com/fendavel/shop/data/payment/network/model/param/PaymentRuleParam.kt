/*
 * Every rule input is nullable and defaults to null, so callers pass only the values they know.
 */
package com.fendavel.shop.data.payment.network.model.param

data class PaymentRuleParam(
    private val amount: Int? = null,
    private val creditCard: PaymentRuleCreditCard? = null,
    private val paymentChannel: PaymentRulePaymentChannel? = null,
    private val paymentType: String? = null,
    private val paymentProviderId: Int? = null,
    private val orderId: Int? = null
)
