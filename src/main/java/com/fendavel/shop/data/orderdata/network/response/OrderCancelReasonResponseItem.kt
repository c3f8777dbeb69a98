/*
 * Pairs a cancel reason's id with its text; both are required and mutable.
 */
package com.fendavel.shop.data.orderdata.network.response

data class OrderCancelReasonResponseItem(
    var id: Int,
    var reason: String
)
