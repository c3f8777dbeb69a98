package com.fendavel.shop.data.cart.network.response

import java.util.Date
import com.google.gson.annotations.SerializedName as b_2

/**
 * Only isTimeslotFull carries b_2; the flags default to false and listTime to empty.
 */
data class Day(
        val date: Date? = null,
        val isOpen: Boolean = false,
        val listTime: List<Time> = emptyList(),
        @b_2("isTimeslotFull") val isTimeslotFull: Boolean = false
)
