/*
 * Maps a place detail response to a customer address using its single result. The result's name
 * becomes the place name. Address components are chosen by their type tag, so levels 1 to 4 of
 * administrative area fill province, city, district and sub-district.
 */
@file:JvmName("PlaceDetailResponseKt")

package com.fendavel.shop.data.location.network.model.response

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

fun PlaceDetailResponse.toCustomerAddressDataModel(): CustomerAddressDataModel {
    val addressComponents = data.result.addressComponents
    val geometry = data.result.geometry
    val googlePlaceId = data.result.placeId
    val streetName = data.result.name
    val address = data.result.formattedAddress
    // Each field takes the longName of the first component whose types hold that tag, and a
    // missing tag gives "". For example, with no administrative_area_level_4, subDistrict is "".
    val ward = addressComponents.firstOrNull { it.types.contains("administrative_area_level_4") }?.longName ?: ""
    val city = addressComponents.firstOrNull { it.types.contains("administrative_area_level_2") }?.longName ?: ""
    val district = addressComponents.firstOrNull { it.types.contains("administrative_area_level_3") }?.longName ?: ""
    val province = addressComponents.firstOrNull { it.types.contains("administrative_area_level_1") }?.longName ?: ""
    val postalCode = addressComponents.firstOrNull { it.types.contains("postal_code") }?.longName ?: ""

    // Unlike the reverse geocode mapper, there is no fallback here, so location has to be present.
    val lat = geometry.location.lat.toString()
    val long = geometry.location.lng.toString()
    // The postal code goes to zip, and the coordinates are plain Double strings, e.g. -6.2
    // becomes "-6.2".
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
