package com.fendavel.shop.data.customer.network.model.request

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

/** The address as the update call sends it. */
fun CustomerAddressDataModel.toCustomerAddressRequest() = CustomerAddressRequest(
    id = id,
    customerId = customerId,
    fullName = fullName,
    phone = phone,
    address = address,
    latitude = latitude,
    longitude = longitude,
    subDistrict = subDistrict,
    district = district,
    city = city,
    province = province,
    zip = zip,
    labelAddress = labelAddress,
    shippingInstruction = shippingInstruction,
    description = description,
    placeName = placeName
)
