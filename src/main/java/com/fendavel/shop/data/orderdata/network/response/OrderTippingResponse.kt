/*
 * Wraps one optional message string; it stays null when absent.
 */
package com.fendavel.shop.data.orderdata.network.response

data class OrderTippingResponse(
    val message: String? = null,
)
