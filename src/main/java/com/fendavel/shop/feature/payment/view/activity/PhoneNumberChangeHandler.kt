/*
 * Returns the LinkShopeePayActivity phone-field change handler, which stores the new text and then
 * sets phoneNumberError to the first failed check's message, or to an empty string when all checks
 * pass.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import com.fendavel.shop.R
import validation.isSupportedPhoneNumber
import validation.isValidPhoneNumber

fun phoneNumberChangeHandler(
    activity: LinkShopeePayActivity,
    phoneNumber: MutableState<String>,
    phoneNumberError: MutableState<String>
): (String) -> Unit = { newPhoneNumber: String ->
    phoneNumber.value = newPhoneNumber
    phoneNumberError.value = when {
        newPhoneNumber.isBlank() -> activity.getString(R.string.err_phone_number_empty)
        !isValidPhoneNumber(newPhoneNumber) -> activity.getString(R.string.err_phone_number_field_invalid)
        // Unsupported numbers share the invalid-field message.
        !isSupportedPhoneNumber(newPhoneNumber) -> activity.getString(R.string.err_phone_number_field_invalid)
        else -> ""
    }
}
