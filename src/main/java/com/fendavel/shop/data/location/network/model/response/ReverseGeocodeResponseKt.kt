/*
 * Turns a reverse geocode response into a customer address by choosing one result and reading its
 * address components by type tag. The result list is scanned twice, once for a route component and
 * once for a point_of_interest component. Every field then comes from the one chosen result, so
 * values never mix across results.
 */
@file:JvmName("ReverseGeocodeResponseKt")

package com.fendavel.shop.data.location.network.model.response

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

/**
 * A null or empty results list leaves result null, so every field becomes "".
 */
fun ReverseGeocodeResponse.toCustomerAddressDataModel(): CustomerAddressDataModel {
    // This finds the first result that has any component tagged route. A null components list
    // counts as no match.
    val streetResult = data.results?.firstOrNull { result ->
        val addressComponents = result.addressComponents
        addressComponents?.firstOrNull { it.types.contains("route") } != null
    }

    // This scan runs even when a street result was already found, because a point-of-interest
    // match takes priority below.
    val pointOfInterestResult = data.results?.firstOrNull { result ->
        val addressComponents = result.addressComponents
        addressComponents?.firstOrNull { it.types.contains("point_of_interest") } != null
    }

    // Prefer a result with a point of interest, then one with a street, then the last result
    val result = pointOfInterestResult
        ?: streetResult
        ?: data.results?.lastOrNull()


    // For example, components tagged at levels 4 and 2 but not 3 fill subDistrict and city, and
    // leave district as "".
    val ward = result?.addressComponents?.firstOrNull { it.types.contains("administrative_area_level_4") }?.longName ?: ""
    val city = result?.addressComponents?.firstOrNull { it.types.contains("administrative_area_level_2") }?.longName ?: ""
    val district = result?.addressComponents?.firstOrNull { it.types.contains("administrative_area_level_3") }?.longName ?: ""
    val province = result?.addressComponents?.firstOrNull { it.types.contains("administrative_area_level_1") }?.longName ?: ""
    val postalCode = result?.addressComponents?.firstOrNull { it.types.contains("postal_code") }?.longName ?: ""
    val pointOfInterest = result?.addressComponents?.firstOrNull { it.types.contains("point_of_interest") }
    val street = result?.addressComponents?.firstOrNull { it.types.contains("route") }

    // The place name is the point-of-interest name, else the street name, else "". When the last
    // result is used as a fallback, no result has either tag, so the name is "".
    val streetName = pointOfInterest?.longName ?: if (street != null) street.longName else ""
    // A null placeId or formattedAddress becomes "".
    val googlePlaceId = result?.placeId ?: ""
    val address = result?.formattedAddress ?: ""
    // A null result, geometry or location turns into "" here.
    val lat = result?.geometry?.location?.lat?.toString() ?: ""
    val long = result?.geometry?.location?.lng?.toString() ?: ""
    return CustomerAddressDataModel(
        zip = postalCode,
        subDistrict = ward,
        placeId = googlePlaceId,
        placeName = streetName,
        address = address,
        district = district,
        city = city,
        latitude = lat,
        longitude = long,
        province = province
    )
}
