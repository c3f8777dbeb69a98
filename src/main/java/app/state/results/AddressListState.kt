/*
 * Address list loading state: in progress, the loaded customer addresses, or a failure message.
 */
package app.state.results

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

sealed class AddressListState {
    object Loading : AddressListState()
    data class Success(val customerAddressDataModel: List<CustomerAddressDataModel>) : AddressListState()
    data class Fail(val message: String) : AddressListState()
}
