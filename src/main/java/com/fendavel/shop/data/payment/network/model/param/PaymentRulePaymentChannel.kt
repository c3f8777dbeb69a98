/*
 * Carries a nullable list of channel code strings as a request parameter.
 */
package com.fendavel.shop.data.payment.network.model.param

data class PaymentRulePaymentChannel(
    val channelCode: List<String>?
)
