/*
 * Holds the optional message returned by a PIN update call.
 */
package com.fendavel.shop.data.auth.pin.network.response

data class UpdatePinData(
  val message: String? = ""
)
