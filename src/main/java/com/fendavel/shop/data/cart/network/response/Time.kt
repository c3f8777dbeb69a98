/*
 * Describes one time slot by id, start and end timestamps and remaining quota.
 */
package com.fendavel.shop.data.cart.network.response

data class Time(
    val availableQuota: Int = 0,
    val endTimestamp: Long = 0L,
    val id: Int = 0,
    val startTimestamp: Long = 0L
)
