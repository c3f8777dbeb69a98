/*
 * The location picker's three screen states: loading, a loaded customer address, or a failure
 * message.
 */
package com.fendavel.shop.feature.galdatro.module.location

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

sealed class LocationUiState {
    object LocationLoading : LocationUiState()
    data class CurrentLocationLoaded(val customerAddressDataModel: CustomerAddressDataModel) : LocationUiState()
    data class Fail(val message: String) : LocationUiState()
}
