/*
 * Address list states: loading, idle, success carrying the customer address data model, or failure
 * with a message.
 */
package app.result

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

sealed class AddressListResult {
    object Loading : AddressListResult()
    object Idle : AddressListResult()
    data class Success(val customerAddressDataModel: CustomerAddressDataModel) : AddressListResult()
    data class Fail(val message: String) : AddressListResult()
}
