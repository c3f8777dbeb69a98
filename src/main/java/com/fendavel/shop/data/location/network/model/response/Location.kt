/*
 * Latitude and longitude pair; a missing key leaves that coordinate at 0.0.
 */
package com.fendavel.shop.data.location.network.model.response

import com.google.gson.annotations.SerializedName

data class Location(
  @SerializedName("lat")
  val lat: Double = 0.0,
  @SerializedName("lng")
  val lng: Double = 0.0
)
