/*
 * Defines the four user actions the address screen reports through its callback; two of them carry
 * the address they act on.
 */
package app.address3

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

sealed class AddressEvent {

    object Dismiss : AddressEvent()

    object AddAddress : AddressEvent()

    data class EditAddress(val customerAddressDataModel: CustomerAddressDataModel) : AddressEvent()

    data class SetAddress(val customerAddressDataModel: CustomerAddressDataModel) : AddressEvent()

}
