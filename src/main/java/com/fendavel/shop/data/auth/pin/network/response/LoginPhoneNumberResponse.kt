/*
 * Wraps LoginPhoneNumberData as data, defaulting to an instance holding false.
 */
package com.fendavel.shop.data.auth.pin.network.response

data class LoginPhoneNumberResponse(
  val `data`: LoginPhoneNumberData? = LoginPhoneNumberData()
)
