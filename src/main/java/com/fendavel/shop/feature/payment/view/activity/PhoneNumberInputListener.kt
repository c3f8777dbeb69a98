/*
 * Handles each phone number edit by storing the raw text and recomputing a single error message,
 * where an empty string means no error.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import com.fendavel.shop.R
import validation.PhoneNumberValidator

class PhoneNumberInputListener(
    private val activity: LinkGoPayActivity,
    private val phoneState: MutableState<String>,
    private val phoneErrorState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        phoneState.value = value
        // Checks run in order, with the first failure winning: blank text such as "  " gives the
        // empty-number message before any validator runs; failing either validator gives the same
        // invalid-field message.
        phoneErrorState.value = when {
            value.isBlank() -> activity.getString(R.string.err_phone_number_empty)
            !PhoneNumberValidator.isValidNumber(value) -> {
                activity.getString(R.string.err_phone_number_field_invalid)
            }
            !PhoneNumberValidator.isValidPhoneFormat(value) -> {
                activity.getString(R.string.err_phone_number_field_invalid)
            }
            else -> ""
        }
    }
}
