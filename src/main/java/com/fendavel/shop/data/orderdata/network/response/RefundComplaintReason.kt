/*
 * One complaint reason: its text and numeric id.
 */
package com.fendavel.shop.data.orderdata.network.response

data class RefundComplaintReason(
    val reason: String? = null,
    val refundComplaintReasonId: Int? = null
)
