/*
 * Describes a tip on an order with its payment method, channel, total amount and status, plus an
 * optional checkout link and image.
 */
package com.fendavel.shop.data.orderdata.network.response

data class OrderTipping(
    val method: String? = null,
    val ovoNumber: String? = null,
    val channel: String? = null,
    val totalTip: Int? = null,
    val status: String? = null,
    val checkoutUrl: String? = null,
    val image: String? = null
)
