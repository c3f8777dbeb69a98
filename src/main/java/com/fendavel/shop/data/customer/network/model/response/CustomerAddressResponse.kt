package com.fendavel.shop.data.customer.network.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One saved address as the customer endpoints answer it. Every field may be missing; the address
 * list mapper fills the gaps with defaults.
 */
@Parcelize
data class CustomerAddressResponse(
    val id: Int? = null,
    val fullName: String? = null,
    val senderName: String? = null,
    val phone: String? = null,
    val customerId: Int? = null,
    val address: String? = null,
    val defaultAddress: Boolean? = null,
    val giftNotes: String? = null,
    val city: String? = null,
    val district: String? = null,
    val description: String? = null,
    val province: String? = null,
    val labelId: Int? = null,
    val labelAddress: String? = null,
    val locationOpen: Boolean? = null,
    val placeId: String? = null,
    val placeName: String? = null,
    val locationStatus: String? = null,
    val shippingInstruction: String? = null,
    val subDistrict: String? = null,
    val locationId: Int? = null,
    val locationClosed: Boolean? = null,
    val locationMegahubId: Int? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val locationCloseReason: LocationCloseReasonResponse = LocationCloseReasonResponse(),
    val isFlagged: Boolean? = null,
    val serviceLevelRegular: ServiceLevel? = null,
    val serviceLevelSuper: ServiceLevel? = null,
    val serviceLevel: ServiceLevel? = null,
    val isPrimary: Boolean? = null,
    val locationGeoName: String? = null,
    val shortName: String? = null,
    val locationMegahubQuadrantId: String? = null,
    val postalCode: String? = null,
) : Parcelable
