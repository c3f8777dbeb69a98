/*
 * Groups payment status, refund points used and PaymentInfoData entries.
 */
package com.fendavel.shop.data.orderdata.network.response

data class PaymentSummary(
    val refundPointUsed: Int? = null,
    val paymentStatus: String? = null,
    val paymentInfos: List<PaymentInfoData>? = null
)
