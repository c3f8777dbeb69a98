/*
 * Holds an order's payment status, the refund points used and its list of PaymentInfo entries.
 */
package com.fendavel.shop.data.orderdata.model

data class PaymentSummary(
    val refundPointUsed: Int = 0,
    val paymentStatus: String = "",
    val paymentInfos: List<PaymentInfo> = listOf()
)
