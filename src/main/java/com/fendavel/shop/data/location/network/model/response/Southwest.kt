/*
 * Gson-mapped latitude and longitude pair; both are private and default to 0.0.
 */
package com.fendavel.shop.data.location.network.model.response

import com.google.gson.annotations.SerializedName

data class Southwest(
    @SerializedName("lat") private val lat: Double = 0.0,
    @SerializedName("lng") private val lng: Double = 0.0
)
