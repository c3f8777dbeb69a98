/*
 * Describes a payment option; balanceFmt and paymentType are private, unreadable outside yet still
 * used in equals.
 */
package com.fendavel.shop.data.payment.model

data class PaymentOptionItemDataModel(
    val name: String = "",
    val balance: Int = 0,
    private val balanceFmt: String = "",
    private val paymentType: Boolean = false,
    val active: Boolean = false,
    val paymentChannelCode: String = "",
)
