/*
 * Used and earned totals as non-null integers that both default to zero.
 */
package com.fendavel.shop.data.orderdata.model

data class Coin(
    val totalUsed: Int = 0,
    val totalEarned: Int = 0
)
