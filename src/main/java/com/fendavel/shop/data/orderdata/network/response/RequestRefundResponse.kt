/*
 * Carries the outcome of a refund request; each field is nullable with a null default, so any
 * value the server omits stays null.
 */
package com.fendavel.shop.data.orderdata.network.response

data class RequestRefundResponse(
    val createdAt: Long? = null,
    val customerId: Int? = null,
    val id: Int? = null,
    val itemsRefundAmount: Double? = null,
    val locationId: Int? = null,
    val notes: String? = null,
    val orderId: Int? = null,
    val refundMessage: String? = null,
    val shippingRefundAmount: Double? = null,
    val status: String? = null,
    val totalRefund: Double? = null,
    val transactionId: String? = null,
    val type: String? = null
)
