/*
 * One activity in an order's status history; unset fields default to zero, empty or false.
 */
package com.fendavel.shop.data.orderdata.model

data class OrderHistoryStatusModel(
    val activityId: Int = 0,
    val activityName: String = "",
    val activityCreatedAt: Long = 0,
    val activityStatus: Boolean = false,
)
