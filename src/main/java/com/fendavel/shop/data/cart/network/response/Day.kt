package com.fendavel.shop.data.cart.network.response

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Only isTimeslotFull carries a SerializedName; the flags default to false and listTime to empty.
 */
data class Day(
        val date: Date? = null,
        val isOpen: Boolean = false,
        val listTime: List<Time> = emptyList(),
        @SerializedName("isTimeslotFull") val isTimeslotFull: Boolean = false
)
