/*
 * Describes one payment option; every field has a default, so it builds with no arguments.
 */
package com.fendavel.shop.data.payment.network.model.response

data class PaymentOptionItemResponse(
    val name: String = "",
    val balance: Int = 0,
    val paymentType: Boolean = false,
    val active: Boolean = false,
    val paymentChannelCode: String = ""
)
