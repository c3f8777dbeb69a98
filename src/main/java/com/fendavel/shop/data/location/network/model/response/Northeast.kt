package com.fendavel.shop.data.location.network.model.response

import app.annotation.FieldAlias

/**
 * This has the same shape as Location, and each absent key defaults to 0.0.
 */
data class Northeast(
  @FieldAlias("lat")
  val lat: Double = 0.0,
  @FieldAlias("lng")
  val lng: Double = 0.0
)
