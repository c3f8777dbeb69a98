/*
 * Wraps a (String) -> Unit that passes the selected phone number through unchanged.
 */
package com.fendavel.shop.feature.order.presentation.details

class PhoneNumberCallbackAlt(
    private val onPhoneNumberSelected: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(phoneNumber: String) {
        onPhoneNumberSelected(phoneNumber)
    }
}
