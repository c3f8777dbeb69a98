/*
 * Describes one linked payment channel: its status, balance, optional pay-later flag and payment
 * options.
 */
package com.fendavel.shop.data.payment.model

data class LinkedPaymentChannelDataModel(
    val paymentChannel: String? = "",
    val status: String? = "",
    val balance: Int = 0,
    val isPayLaterActive: Boolean? = null,
    val paymentOptions: List<PaymentOptionItemDataModel> = emptyList()
)
