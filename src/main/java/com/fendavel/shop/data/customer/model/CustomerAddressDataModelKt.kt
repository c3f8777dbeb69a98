@file:JvmName("CustomerAddressDataModelKt")

package com.fendavel.shop.data.customer.model

import com.fendavel.shop.core.network.model.CustomerAddress
import com.google.gson.Gson

/**
 * Field-by-field copy into the network model: latitude goes to the parameter spelled latitute, and
 * isLocationTypeVm goes to isTypeVm. Empty lists map to empty lists.
 */
fun CustomerAddressDataModel.toCustomerAddress() = CustomerAddress(
    id = id,
    customerId = customerId,
    fullName = fullName,
    phone = phone,
    address = address,
    subDistrict = subDistrict,
    district = district,
    city = city,
    province = province,
    zip = zip,
    latitute = latitude,
    longitude = longitude,
    isActive = isActive,
    labelAddress = labelAddress,
    locationId = locationId,
    defaultAddress = defaultAddress,
    shippingInstruction = shippingInstruction,
    isTypeVm = isLocationTypeVm,
    slaList = serviceLevelList.map {
        // Each slaList entry passes all eight fields, including type and available.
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
    serviceLevelSuperData = com.fendavel.shop.core.network.model.ServiceLevelData(
        serviceLevelSuper.slaDisplayName,
        serviceLevelSuper.slaId,
        serviceLevelSuper.slaMaxDuration,
        serviceLevelSuper.slaMinDuration,
        serviceLevelSuper.slaName,
        serviceLevelSuper.slaTotalDuration,
    ),
    serviceLevelRegularData = com.fendavel.shop.core.network.model.ServiceLevelData(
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
    listOfQuadrant = locations.map {
        // isTypeVm becomes quadrantTypeVm. The other fields keep their names.
        com.fendavel.shop.core.network.model.LocationData(
            quadrantTypeVm = it.isTypeVm,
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
 * Creates a new Gson instance on every call.
 */
fun String.parseCustomerAddress(): CustomerAddressDataModel {
    return Gson().run { c(CustomerAddressDataModel::class.java, this@parseCustomerAddress) }
}
