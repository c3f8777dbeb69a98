/*
 * Holds the guest-mode settings as non-null values. The no-argument constructor supplies empty
 * strings, zero and false as defaults.
 */
package com.fendavel.shop.data.miscellaneous.model

data class GuestModeConfigDataModel(
    val iconRegistration: String,
    val textRegistration: String,
    val locationId: Int,
    val isGuestMode: Boolean,
) {
    constructor() : this(
        iconRegistration = "",
        textRegistration = "",
        locationId = 0,
        isGuestMode = false
    )

    /**
     * Folds the fields with a multiplier of 31 in an order that differs from declaration order.
     * Equal models still hash equally, because equals compares all four fields.
     */
    override fun hashCode(): Int {
        var result = iconRegistration.hashCode()
        result = result * 31 + (if (isGuestMode) 1 else 0)
        result = result * 31 + locationId
        return result * 31 + textRegistration.hashCode()
    }

    override fun toString(): String =
        "GuestModeConfigDataModel(iconRegistration=$iconRegistration, isGuestMode=$isGuestMode" +
            ", locationId=$locationId, textRegistration=$textRegistration)"
}
