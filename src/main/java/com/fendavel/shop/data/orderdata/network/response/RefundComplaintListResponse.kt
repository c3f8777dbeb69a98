/*
 * Wraps the list of reasons a refund complaint may cite.
 */
package com.fendavel.shop.data.orderdata.network.response

data class RefundComplaintListResponse(
    val refundComplaintReasonList: List<RefundComplaintReason>? = null
)
