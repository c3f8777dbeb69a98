/*
 * Validates the phone input and writes the resulting message into errorState, clearing it to an
 * empty string when the number passes. Blank input gets the empty-number message. Input that fails
 * either isValidPhoneNumber or isSupportedPhoneNumber gets the same invalid-field message.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import com.fendavel.shop.R
import app.util2.PhoneNumberValidator

internal suspend fun LinkOvoPhoneValidationEffect(
    activity: LinkOvoActivity,
    phoneState: MutableState<String>,
    errorState: MutableState<String>
) {
  val errorInput = if (phoneState.value.isBlank()) {
    activity.getString(R.string.err_phone_number_empty)
  } else {
    if (PhoneNumberValidator.isValidPhoneNumber(phoneState.value)) {
      if (PhoneNumberValidator.isSupportedPhoneNumber(phoneState.value)) {
        ""
      } else {
        activity.getString(R.string.err_phone_number_field_invalid)
      }
    } else {
      activity.getString(R.string.err_phone_number_field_invalid)
    }
  }
  errorState.value = errorInput
}
