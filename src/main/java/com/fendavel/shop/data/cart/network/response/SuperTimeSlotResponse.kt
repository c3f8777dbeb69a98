/*
 * Pairs a list of days with a separately reported total day count.
 */
package com.fendavel.shop.data.cart.network.response

data class SuperTimeSlotResponse(
    val days: List<Day> = listOf(),
    val totalDays: Int = 0
)
