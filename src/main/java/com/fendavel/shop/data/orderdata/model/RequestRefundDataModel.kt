/*
 * Describes one refund request: ids that link the customer, order and location, item and shipping
 * refund amounts beside a total, and status and type kept as plain strings.
 */
package com.fendavel.shop.data.orderdata.model

data class RequestRefundDataModel(
    val createdAt: Long = 0L,

    val customerId: Int = 0,

    val id: Int = 0,

    val itemsRefundAmount: Double = 0.0,

    val locationId: Int = 0,

    val notes: String = "",

    val orderId: Int = 0,

    val refundMessage: String = "",

    val shippingRefundAmount: Double = 0.0,

    val status: String = "",

    val totalRefund: Double = 0.0,

    val transactionId: String = "",

    val type: String = "",
)
