/*
 * The address list screen has three states: loading, a loaded list of addresses, or a failure
 * message.
 */
package com.fendavel.shop.feature.galdatro.module.address

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

sealed class AddressState {
    object Loading : AddressState()
    data class Success(val customerAddressDataModel: List<CustomerAddressDataModel>) : AddressState()
    data class Fail(val message: String) : AddressState()
}
