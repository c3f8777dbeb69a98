/*
 * Mutable record of one order activity, holding its id, name, creation time and status flag.
 */
package com.fendavel.shop.data.orderdata.network.response

data class OrderHistoryStatus(
    var activityId: Int = 0,
    var activityName: String = "",
    var activityCreatedAt: Long = 0L,
    var activityStatus: Boolean = false
)
