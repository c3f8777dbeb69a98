package com.fendavel.shop.feature.galdatro.module.location

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

/** Outcome of "use this location": whether the pin is precise enough, with the address. */
sealed class LocationDetectResult {
    object LocationDetectIdle : LocationDetectResult()
    data class LocationDetectSuccess(val addressPrecise: Boolean, val addressDataModel: CustomerAddressDataModel) :
        LocationDetectResult()
    data class LocationDetectFail(val message: String) : LocationDetectResult()
}
