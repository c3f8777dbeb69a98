/*
 * Nullable driver-availability holder; without @SerializedName, Gson matches JSON keys to property
 * names exactly.
 */
package com.fendavel.shop.data.cart.network.response

data class DriverAvailabilityResponse(
    val isDriverAvailable: Boolean? = null,
    val locationId: Long? = null,
    val subtitle: String? = null,
    val title: String? = null,
    val totalDriver: Long? = null,
)
