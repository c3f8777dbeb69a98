/*
 * Converts the given customer address data model to the session's address type and stores it in
 * the view model's user session.
 */
package app.cart.presentation

import alerts.WelroTraViewModel
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.model.toCustomerAddress

internal class SaveAddressToSessionCoroutine(
    private val viewModel: WelroTraViewModel,
    private val model: CustomerAddressDataModel
) {
    suspend operator fun invoke() {
        viewModel.userSession.saveAddress(model.toCustomerAddress())
    }
}
