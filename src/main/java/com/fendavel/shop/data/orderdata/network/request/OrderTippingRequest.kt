/*
 * Holds tip payment details, each nullable and null by default; only paymentChannel, orderId and
 * paymentCode are readable from outside.
 */
package com.fendavel.shop.data.orderdata.network.request

data class OrderTippingRequest(
    val paymentChannel: String? = null,
    private val totalTip: Int? = null,
    private val ccNumber: String? = null,
    val orderId: Int? = null,
    private val ovoNumber: String? = null,
    val paymentCode: String? = null
)
