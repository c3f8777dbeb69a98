/*
 * Holds a refund request for one order; every field defaults to zero, an empty string or an empty
 * list.
 */
package com.fendavel.shop.data.orderdata.network.request

data class RequestRefundParam(
    val complaintReasonId: Int = 0,
    val notes: String = "",
    val orderId: Int = 0,
    val refundLineItems: List<RefundLineItem> = listOf(),
    val refundMethod: String = "",
    val refundProofs: List<String> = listOf()
)
