/*
 * Holds the message and token returned by a forgotten-PIN request.
 */
package com.fendavel.shop.data.auth.pin.network.response

data class ForgetPinData(
  val message: String? = "",
  val token: String? = ""
)
