/*
 * Internal state for one address request: loading, idle, success with its address model, or
 * failure with a message.
 */
package app.result

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

internal sealed class AddressResult {
    object Loading : AddressResult()
    object Idle : AddressResult()
    data class Success(val addressDataModel: CustomerAddressDataModel) : AddressResult()
    data class Fail(val message: String) : AddressResult()
}
