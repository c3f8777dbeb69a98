package com.fendavel.shop.data.location.network.model.response

import app.annotation.FieldAlias

/**
 * Missing coordinates default to 0.0, which cannot be told apart from a real point at 0,0.
 */
data class Location(
  @FieldAlias("lat")
  val lat: Double = 0.0,
  @FieldAlias("lng")
  val lng: Double = 0.0
)
