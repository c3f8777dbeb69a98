/*
 * Result of a PIN login: validity, reset flag, token and message.
 */
package com.fendavel.shop.data.auth.pin.network.response

data class LoginUsingPinData(
  val isValid: Boolean? = false,
  val needReset: Boolean? = false,
  val token: String? = "",
  val message: String? = ""
)
