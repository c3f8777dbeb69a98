/*
 * Converts the given address with toCustomerAddress and saves it in the user session. A null model
 * is passed to the conversion unchanged.
 */
package app.home.viewmodel

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.model.toCustomerAddress

class SaveAddressToSessionCoroutine(
    private val viewModel: HomeViewModel2,
    private val model: CustomerAddressDataModel?) {
    internal suspend operator fun invoke() {
        viewModel.userSession.saveAddress(model.toCustomerAddress())
    }
}
