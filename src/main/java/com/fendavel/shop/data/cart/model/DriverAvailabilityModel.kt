/*
 * Describes driver availability for a location; every field is nullable but defaults to false,
 * zero or empty.
 */
package com.fendavel.shop.data.cart.model

data class DriverAvailabilityModel(
    val isDriverAvailable: Boolean? = false,
    val locationId: Long? = 0,
    val subtitle: String? = "",
    val title: String? = "",
    val totalDriver: Long? = 0,
)
