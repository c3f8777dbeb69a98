/*
 * Wraps a nullable card id for PaymentRuleParam's creditCard field.
 */
package com.fendavel.shop.data.payment.network.model.param

data class PaymentRuleCreditCard(
    private val id: Int?
)
