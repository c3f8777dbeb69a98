/*
 * Wraps LoginUsingPinData as data, defaulting to an instance of defaults.
 */
package com.fendavel.shop.data.auth.pin.network.response

data class LoginUsingPinResponse(
  val `data`: LoginUsingPinData? = LoginUsingPinData()
)
