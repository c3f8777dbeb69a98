/*
 * Converts a stored customer address into the core network CustomerAddress, and parses one out of
 * JSON. The mapping goes field for field except for the service levels. List entries copy eight
 * fields, while serviceLevel, serviceLevelSuper and serviceLevelRegular copy only the first six,
 * so their type and available values come from the ServiceLevelData constructor's defaults rather
 * than from the source. locationCloseReason is rebuilt from just its title and content, and
 * locations entries are copied one by one. The JVM name keeps Java callers on the
 * CustomerAddressDataModelKt class.
 */
@file:JvmName("CustomerAddressDataModelKt")

package com.fendavel.shop.data.customer.model

import com.fendavel.shop.core.network.model.CustomerAddress
import com.google.gson.Gson

/**
 * Field-by-field copy into the network model: fullName and phone go to the recipient's name and
 * phone. Empty lists map to empty lists.
 */
fun CustomerAddressDataModel.toCustomerAddress() = CustomerAddress(
    id = id,
    customerId = customerId,
    recipientFullName = fullName,
    recipientPhone = phone,
    address = address,
    subDistrict = subDistrict,
    district = district,
    city = city,
    province = province,
    zip = zip,
    latitude = latitude,
    longitude = longitude,
    isActive = isActive,
    labelAddress = labelAddress,
    locationId = locationId,
    defaultAddress = defaultAddress,
    shippingInstruction = shippingInstruction,
    isLocationTypeVm = isLocationTypeVm,
    serviceLevelList = serviceLevelList.map {
        // Each serviceLevelList entry passes all eight fields, including type and available.
        com.fendavel.shop.core.network.model.ServiceLevelData(
            it.slaDisplayName,
            it.slaId,
            it.slaMaxDuration,
            it.slaMinDuration,
            it.slaName,
            it.slaTotalDuration,
            it.type,
            it.available,
        )
    },
    serviceLevel = com.fendavel.shop.core.network.model.ServiceLevelData(
        serviceLevel.slaDisplayName,
        serviceLevel.slaId,
        serviceLevel.slaMaxDuration,
        serviceLevel.slaMinDuration,
        serviceLevel.slaName,
        serviceLevel.slaTotalDuration,
    ),
    serviceLevelSuper = com.fendavel.shop.core.network.model.ServiceLevelData(
        serviceLevelSuper.slaDisplayName,
        serviceLevelSuper.slaId,
        serviceLevelSuper.slaMaxDuration,
        serviceLevelSuper.slaMinDuration,
        serviceLevelSuper.slaName,
        serviceLevelSuper.slaTotalDuration,
    ),
    serviceLevelRegular = com.fendavel.shop.core.network.model.ServiceLevelData(
        serviceLevelRegular.slaDisplayName,
        serviceLevelRegular.slaId,
        serviceLevelRegular.slaMaxDuration,
        serviceLevelRegular.slaMinDuration,
        serviceLevelRegular.slaName,
        serviceLevelRegular.slaTotalDuration,
    ),
    isDefaultExpress = isDefaultExpress,
    locationMegahubId = locationMegahubId,
    locationMegahubQuadrantId = locationMegahubQuadrantId,
    locationCloseReason = com.fendavel.shop.core.network.model.LocationCloseReason(
        reasonTitle = locationCloseReason.reasonTitle,
        reasonContent = locationCloseReason.reasonContent
    ),
    locations = locations.map {
        // Every field keeps its name.
        com.fendavel.shop.core.network.model.LocationData(
            isTypeVm = it.isTypeVm,
            status = it.status,
            id = it.id,
            quadrantId = it.quadrantId,
            detailName = it.detailName,
            type = it.type,
            openTime = it.openTime,
        )
    }
)

/**
 * Builds a fresh Gson on every call and reads the whole receiver string as one
 * CustomerAddressDataModel object. Malformed JSON makes Gson throw JsonSyntaxException.
 */
fun String.parseCustomerAddress(): CustomerAddressDataModel {
    // Inside run, this is the Gson instance, so the labelled this@parseCustomerAddress is needed
    // to pass the JSON string itself.
    return Gson().run { fromJson(this@parseCustomerAddress, CustomerAddressDataModel::class.java) }
}
