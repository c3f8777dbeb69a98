/*
 * Holds the details of an order's tip: method, channel, amount, status, checkout URL and image.
 */
package com.fendavel.shop.data.orderdata.model

data class OrderTipping(
    val method: String = "",
    val ovoNumber: String = "",
    val channel: String = "",
    val totalTip: Int = 0,
    val status: String = "",
    val checkoutUrl: String = "",
    val image: String = ""
)
