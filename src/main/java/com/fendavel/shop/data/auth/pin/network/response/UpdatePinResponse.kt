/*
 * Wraps UpdatePinData as data, defaulting to an empty-message instance.
 */
package com.fendavel.shop.data.auth.pin.network.response

data class UpdatePinResponse(
  val `data`: UpdatePinData? = UpdatePinData()
)
