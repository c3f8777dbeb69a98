/*
 * Fetches the customer's addresses and stores the whole list in mutableLoyaltyState as a success,
 * or the error message as a failure. When the list has at least one entry, the first address
 * becomes the current address state. That address's locationId then drives the banner and
 * ticker-order flows, and the browse-delivery-type flow is started as well, all in the view
 * model's scope.
 */
package app.home.viewmodel

import app.state.CustomerAddressState
import androidx.lifecycle.viewModelScope
import app.routing.launchFlowCollection

class FetchCustomerAddressesContinuation(
    private val viewModel: GlobalHomeViewModel,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke() {
        viewModel.currentAddressUseCase.fetchAddresses(forceRefresh)
            .fold(
                onSuccess = {
                    viewModel.mutableLoyaltyState.value = CustomerAddressState.Success(it)
                    val firstOrNull = it.firstOrNull()
                    if (firstOrNull != null) {
                        // With an empty list, the current address is left as it was and none of
                        // the three flows is started.
                        viewModel.mutableAddressState.value = firstOrNull
                        launchFlowCollection(viewModel.viewModelScope, getBannerData(viewModel, firstOrNull.locationId))
                        launchFlowCollection(viewModel.viewModelScope, getTickerOrderWidget(viewModel, firstOrNull.locationId))
                        launchFlowCollection(viewModel.viewModelScope, getBrowseDeliveryType(viewModel))
                    }
                },
                onFailure = {
                    viewModel.mutableLoyaltyState.value = CustomerAddressState.Fail(it.message.orEmpty())
                }
            )

    }
}
