/*
 * Wraps ForgetPinData as data, defaulting to an empty ForgetPinData instance.
 */
package com.fendavel.shop.data.auth.pin.network.response

data class ForgetPinResponse(
  val `data`: ForgetPinData? = ForgetPinData()
)
