/*
 * Maps address response objects into customer address data models, turning each missing string
 * into "", each missing number into 0 and each missing flag into false. toCustomerAddressDataModel
 * copies the flat fields and picks ids and service levels out of the nested lists. It passes each
 * service level through toServiceLevelData, so the full list and the three picked levels are
 * converted the same way.
 */
package com.fendavel.shop.data.customer.network.model.response

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.model.LocationCloseReason
import com.fendavel.shop.data.customer.model.LocationData
import com.fendavel.shop.data.customer.model.LocationType
import com.fendavel.shop.data.customer.model.ServiceLevelData
import util.orZero

/**
 * Lookups use find, so the first match wins: with locations [vending machine id 7, hub id 3],
 * locationId is 7. A null locations or serviceLevel list yields empty lists and defaults rather
 * than an exception.
 */
fun AddressDataResponse.toCustomerAddressDataModel(): CustomerAddressDataModel {
    // serviceLevel, serviceLevelRegular and serviceLevelSuper use the first service level of type
    // INSTANT, REGULER or SUPER, else a default ServiceLevelData. locationId and locationMegahubId are 0
    // when no location of that type exists.
    return CustomerAddressDataModel(
        id = id.orZero(),
        zip = zip ?: "",
        placeName = placeName ?: "",
        address = address ?: "",
        isActive = active ?: false,
        subDistrict = subDistrict ?: "",
        city = city ?: "",
        latitude = latitude ?: "",
        description = description ?: "",
        labelAddress = labelAddress ?: "",
        // First location that is a hub or a vending machine
        locationId = locations?.find { it.type == LocationType.HUB.typeName || it.type == LocationType.VENDING_MACHINE.typeName }
            ?.id ?: 0,
        fullName = fullName ?: "",
        defaultAddress = defaultAddress ?: false,
        province = province ?: "",
        phone = phoneNumber ?: "",
        shippingInstruction = shippingInstruction ?: "",
        district = district ?: "",
        customerId = customerId.orZero(),
        longitude = longitude ?: "",
        locationCloseReason = LocationCloseReason(
            locationCloseReason?.reasonTitle ?: "",
            locationCloseReason?.reasonContent ?: "",
        ),
        serviceLevelList = serviceLevel?.map { it.toServiceLevelData() } ?: emptyList(),
        serviceLevel = serviceLevel?.find { it.type == "INSTANT" }?.toServiceLevelData()
            ?: ServiceLevelData(),
        serviceLevelRegular = serviceLevel?.find { it.type == "REGULER" }?.toServiceLevelData()
            ?: ServiceLevelData(),
        serviceLevelSuper = serviceLevel?.find { it.type == "SUPER" }?.toServiceLevelData()
            ?: ServiceLevelData(),
        isDefaultExpress = isDefaultExpress ?: false,
        senderName = senderName ?: "",
        giftNotes = giftNotes ?: "",
        locationMegahubId = locations?.find { it.type == LocationType.MEGAHUBV2.typeName }?.id ?: 0,
        customerGiftId = customerGiftId.orZero(),
        locations = locations?.map {
            // Location fields are passed positionally with no defaults applied here, so reordering
            // same-typed LocationData parameters would silently swap values.
            LocationData(
                it.isTypeVm,
                it.status,
                it.id,
                it.quadrantId,
                it.detailName,
                it.type,
                it.openTime
            )
        } ?: emptyList(),
    )
}

/**
 * A missing available flag counts as unavailable.
 */
fun ServiceLevel.toServiceLevelData(): ServiceLevelData {
    // A missing slaId or duration becomes 0, which can't be told apart from a real 0; a missing
    // type becomes "", which matches none of the INSTANT, REGULER or SUPER lookups.
    return ServiceLevelData(
        slaDisplayName = slaDisplayName ?: "",
        slaId = slaId ?: 0,
        slaMaxDuration = slaMaxDuration ?: 0,
        slaMinDuration = slaMinDuration ?: 0,
        slaName = slaName ?: "",
        slaTotalDuration = slaTotalDuration ?: 0,
        type = type ?: "",
        available = available ?: false,
    )
}
