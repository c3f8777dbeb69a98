/*
 * Wraps the list of ongoing orders, which stays null, not empty, when absent.
 */
package com.fendavel.shop.data.orderdata.network.response

data class OngoingOrderResponse(
    val ongoingOrders: List<OngoingOrderData>? = null
)
