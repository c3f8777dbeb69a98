/*
 * Wraps a (String) -> Unit so that a selected phone number is passed on unchanged.
 */
package com.fendavel.shop.feature.order.presentation.details

class PhoneNumberCallback(
    private val onPhoneNumberSelected: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(phoneNumber: String) {
        onPhoneNumberSelected(phoneNumber)
    }
}
