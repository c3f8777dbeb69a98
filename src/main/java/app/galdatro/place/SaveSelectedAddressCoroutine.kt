/*
 * Makes the given address the session's selected address and stores its service-level shipping
 * values in app preferences.
 */
package app.galdatro.place

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.model.toCustomerAddress
import util.ValueUtils

internal suspend fun saveSelectedAddress(
    viewModel: SearchPlaceViewModel,
    model: CustomerAddressDataModel
) {
    val selectedAddress = viewModel.userSession.getSelectedAddress()
    // Returns early when the address has the same id as the one already selected, so neither the
    // session nor the preferences are written again.
    if (selectedAddress != null && selectedAddress.id == model.id) {
        return
    }

    val customerAddress = model.toCustomerAddress()
    viewModel.userSession.saveCustomerAddress(customerAddress)

    viewModel.appPreference.setMinimumDurationShippingCost(ValueUtils.wrap(model.serviceLevel.minimumDurationShippingCost))
    viewModel.appPreference.setSlaCostInstantId(ValueUtils.wrap(model.serviceLevel.slaCostInstantId))
}
