package app.state3

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

/**
 * Gives an address load's outcome: a list of addresses, empty, or a failure message.
 */
sealed class AddressResult{
    data class Success(val customerAddressDataModel: List<CustomerAddressDataModel>) : AddressResult()
    object Empty : AddressResult()
    data class Fail(val message: String) : AddressResult()
}
