/*
 * Latest order summary; only transactionId is non-null, and submitted is the one mutable field.
 */
package com.fendavel.shop.core.network.model

data class LatestOrderDataModel(
    val isSuper: Boolean?,
    val orderStatus: String?,
    val orders: List<OrderItem>?,
    val transactionId: Int,
    val revenue: Double?,
    val orderId: Int?,
    var submitted: Boolean?
)
