/*
 * Result of PIN validation: validity, message and whether reset is needed.
 */
package com.fendavel.shop.data.auth.pin.network.response

data class ValidatePinData(
  val isValid: Boolean? = false,
  val message: String? = "",
  val needReset: Boolean? = false
)
