/*
 * Describes one customer address: its region names, recipient and sender, gift notes, coordinates
 * held as strings, and its delivery service levels and locations. Every field is nullable but has
 * a default, so a directly constructed instance starts with empty strings, false, zero and empty
 * lists, yet callers must still handle null.
 */
package com.fendavel.shop.data.customer.network.model.response

data class AddressDataResponse(
    val subDistrict: String? = "",
    val district: String? = "",
    val city: String? = "",
    val province: String? = "",
    val active: Boolean? = false,
    val shippingInstruction: String? = "",
    val placeName: String? = "",
    val serviceLevel: List<ServiceLevel>? = emptyList(),
    val isDefaultExpress: Boolean? = false,
    val customerGiftId: Int? = 0,
    val description: String? = "",
    val customerId: Int? = 0,
    val locations: List<LocationDataResponse>? = emptyList(),
    val address: String? = "",
    val locationCloseReason: LocationCloseReasonResponse? = LocationCloseReasonResponse(null, null),
    val phoneNumber: String? = "",
    val labelAddress: String? = "",
    val zip: String? = "",
    val senderName: String? = "",
    val id: Int? = 0,
    val fullName: String? = "",
    val giftNotes: String? = "",
    val latitude: String? = "",
    val longitude: String? = "",
    val defaultAddress: Boolean? = false,
)
