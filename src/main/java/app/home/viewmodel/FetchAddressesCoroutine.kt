/*
 * Loads the customer's addresses and, when the load succeeds, publishes them and starts the
 * home-screen loads for the first address. Each follow-up load runs in its own viewModelScope
 * coroutine, so they proceed independently of each other. On failure only the failure state is
 * set.
 */
package app.home.viewmodel

import address.mapAddress
import androidx.lifecycle.viewModelScope
import app.state.CustomerAddressState
import kotlinx.coroutines.launch

fun HomeViewModel.fetchAddressesCoroutine(forceLoadAddress: Boolean) {
    viewModelScope.launch {
        // forceLoadAddress is passed through unchanged to the use case.
        currentAddressUseCase.fetchAddresses(forceLoadAddress)
            .onSuccess { customerAddress ->
                selectedVariant.value = CustomerAddressState.Success(customerAddress)
                // An empty address list publishes the success state but starts none of the
                // follow-up loads.
                customerAddress.firstOrNull()?.let {
                    _customerAddressState.value = it.mapAddress()
                    viewModelScope.launch {
                        saveAddressToSessionCoroutine(it)
                    }
                    viewModelScope.launch {
                        fetchTickersOrderWidgetContinuation(
                            it.locationId
                        )
                    }
                    viewModelScope.launch {
                        fetchDeliveryTypeDataCoroutine()
                    }
                    viewModelScope.launch {
                        getPromoWidgetContinuation()
                    }
                    viewModelScope.launch {
                        fetchBannerDataContinuation(it.locationId)
                    }
                    viewModelScope.launch {
                        fetchCatalogueListCoroutine(it.locationId)
                    }
                    viewModelScope.launch {
                        fetchCategoryListCoroutine(it.locationId)
                    }
                    // A locationId of 0 skips home slotting and dynamic channels, while the other
                    // loads still run with that id.
                    if (it.locationId != 0) {
                        viewModelScope.launch {
                            homePageSlottingHomeContinuation(
                                it.locationId
                            )
                        }

                        viewModelScope.launch {
                            getDynamicChannelDataContinuation(
                                it.locationId
                            )
                        }
                    }

                    val currentAddress = userSession.getCurrentAddress()
                    // The shipping cost and instant SLA id are stored only when the session has no
                    // current address or its locationId differs from the fetched address.
                    if (currentAddress == null || it.locationId != currentAddress.locationId) {
                        appPreference.setMinimumDurationShippingCost(
                            it.serviceLevel.shippingCost
                        )
                        appPreference.setSlaCostInstantId(
                            it.serviceLevel.slaInstantId
                        )
                    }
                    viewModelScope.launch {
                        floatingButtonCampaignFetcher()
                    }
                }
            }
            .onFailure {
                // A failure with no message is published with an empty string.
                selectedVariant.value =
                    CustomerAddressState.Fail(it.message.orEmpty())
            }
    }
}
