/*
 * Wraps one cancellation reason id, which defaults to REASON_ID_ORDER_CANCELLED.
 */
package com.fendavel.shop.data.orderdata.network.request

data class OrderCancelRequest(
    private val reasonId: Int = REASON_ID_ORDER_CANCELLED
)
