package com.fendavel.shop.feature.order.presentation.details

class PhoneNumberCallback(
    private val onPhoneNumber: (String) -> Unit
) : (String) -> Unit {
    /**
     * The number is forwarded unchanged, with no validation or formatting.
     */
    override fun invoke(phoneNumber: String) {
        onPhoneNumber(phoneNumber)
    }
}
