/*
 * Groups the refund detail entries for one order id.
 */
package com.fendavel.shop.data.orderdata.network.response

data class RefundDetailResponse(
    val orderId: Int? = null,
    val refunds: List<RefundDetailItemResponse>? = null
)
