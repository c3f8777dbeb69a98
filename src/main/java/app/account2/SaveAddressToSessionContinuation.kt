/*
 * Converts a customer address data model into the session's address type and stores it in the user
 * session.
 */
package app.account2

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.model.toCustomerAddress

suspend fun saveAddressToSession(viewModel: AccountViewModel, customerAddressDataModel: CustomerAddressDataModel) {
    val customerAddress = customerAddressDataModel.toCustomerAddress()
    viewModel.userSession.saveAddress(customerAddress)
}
