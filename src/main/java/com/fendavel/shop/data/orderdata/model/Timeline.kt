/*
 * Holds one timeline activity with a Long timestamp, a completion flag and a description.
 */
package com.fendavel.shop.data.orderdata.model

data class Timeline(
    val activity: String = "",
    val timestamp: Long = 0,
    val completed: Boolean = false,
    val description: String = ""
)
