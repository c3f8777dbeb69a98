/*
 * Carries whether the phone-number login check says to use a PIN.
 */
package com.fendavel.shop.data.auth.pin.network.response

data class LoginPhoneNumberData(
  val loginUsingPin: Boolean? = false
)
