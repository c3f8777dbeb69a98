/*
 * Coordinate pair with the same fields and 0.0 defaults as Location.
 */
package com.fendavel.shop.data.location.network.model.response

import com.google.gson.annotations.SerializedName

data class Northeast(
  @SerializedName("lat")
  val lat: Double = 0.0,
  @SerializedName("lng")
  val lng: Double = 0.0
)
