package com.fendavel.shop.data.customer.network.model.response

import com.fendavel.shop.core.network.model.CurrentUserResponseAuthorities
import com.fendavel.shop.core.network.model.CustomerInfo
import util.toNullable

/**
 * Null authority names become empty strings. serverTime is converted to Long only when present.
 */
fun CustomerResponse.toCustomerInfo(): CustomerInfo = CustomerInfo(
    customerId = id,
    email = email,
    phoneNumber = phoneNumber,
    firstName = firstName,
    lastName = lastName,
    referralCode = referralCode,
    authorities = authorities.map { authority ->
        CurrentUserResponseAuthorities(name = authority.name.orEmpty())
    },
    isActive = isActive,
    addressExist = addressExist,
    isNewBuyer = isNewBuyer,
    isTwentyOne = isTwentyOne,
    isFraud = isFraud,
    serverTime = serverTime?.toLong().toNullable(),
    checkFraud = checkFraud,
    pinExist = pinExist,
    pinNeedReset = pinNeedReset
)
