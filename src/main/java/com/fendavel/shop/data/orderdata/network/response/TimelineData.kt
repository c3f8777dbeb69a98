/*
 * One timeline step: activity, timestamp, completion flag and description.
 */
package com.fendavel.shop.data.orderdata.network.response

data class TimelineData(
    val activity: String? = null,
    val timestamp: Long? = null,
    val completed: Boolean? = null,
    val description: String? = null
)
