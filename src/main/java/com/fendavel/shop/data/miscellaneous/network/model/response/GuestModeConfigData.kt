/*
 * Nullable mirror of the guest-mode payload; any field missing from the response stays null.
 */
package com.fendavel.shop.data.miscellaneous.network.model.response

data class GuestModeConfigData(
    val iconRegistration: String? = null,
    val isGuestMode: Boolean? = null,
    val locationId: Int? = null,
    val textRegistration: String? = null,
)
