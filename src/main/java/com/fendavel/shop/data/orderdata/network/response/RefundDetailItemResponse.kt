/*
 * Details one refund of an order: item and shipping amounts, total, status, type, notes and line
 * items.
 */
package com.fendavel.shop.data.orderdata.network.response

/**
 * Each amount comes as an Int plus a formatted Fmt string.
 */
data class RefundDetailItemResponse(
    val disburseAt: Long? = null,

    val itemsRefundAmount: Int? = null,

    val itemsRefundAmountFmt: String? = null,

    val message: String? = null,

    val notes: String? = null,

    val refundLineItems: List<RefundLineItem>? = null,

    val shippingRefundAmount: Int? = null,

    val shippingRefundAmountFmt: String? = null,

    val status: String? = null,

    val totalRefund: Int? = null,

    val totalRefundFmt: String? = null,

    val type: String? = null
)
