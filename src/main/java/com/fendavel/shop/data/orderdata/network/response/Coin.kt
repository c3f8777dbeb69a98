/*
 * Pairs nullable counts of coins used and coins earned.
 */
package com.fendavel.shop.data.orderdata.network.response

data class Coin(
    val totalUsed: Int? = null,
    val totalEarned: Int? = null
)
