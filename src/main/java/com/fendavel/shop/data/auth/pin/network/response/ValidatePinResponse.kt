/*
 * Wraps ValidatePinData as data, defaulting to false flags, empty message.
 */
package com.fendavel.shop.data.auth.pin.network.response

data class ValidatePinResponse(
  val `data`: ValidatePinData? = ValidatePinData()
)
