/*
 * Holds two LiveData streams for the address screen: one for loading the address list and one for
 * the result of setting an address. Each public method launches a coroutine in viewModelScope,
 * calls CustomerAddressApi and folds its Result into a state object. Observers therefore see only
 * state values, never exceptions, and errors become text through extractErrorMessage.
 */
package com.fendavel.shop.feature.galdatro.module.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.RegistrationEventTracker
import app.errors.extractErrorMessage
import app.result.ProfileResult
import session.UserSession
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.network.model.request.toCustomerAddressRequest
import customer.api.CustomerAddressApi
import kotlinx.coroutines.launch

class AddressViewModel(
    private val customerDataRepository: CustomerAddressApi,
    private val addressAnalytics: RegistrationEventTracker,
    private val userSession: UserSession
) : ViewModel() {

    /**
     * Starts as Loading and is overwritten by each fetch; assigning value directly works because
     * viewModelScope runs on the main thread.
     */
    var addressState = MutableLiveData<AddressState>(AddressState.Loading)

    internal var uiState = MutableLiveData<ProfileResult>(ProfileResult.Loading)

    fun fetchCustomerAddresses() {
        viewModelScope.launch {
            customerDataRepository.fetchAllAddresses().fold(
                onSuccess = { addressState.value = AddressState.Success(it) },
                onFailure = { addressState.value = AddressState.Fail(extractErrorMessage(it)) }
            )
        }
    }

    fun updateAddress(customerAddress: CustomerAddressDataModel, versionName: String) {
        viewModelScope.launch {
            uiState.value = ProfileResult.Loading
            // Loading is posted first, then success collapses to Idle and failure to Fail with a
            // readable message.
            uiState.value = customerDataRepository.updateAddress(
                customerAddress.id.toString(),
                customerAddress.toCustomerAddressRequest()
            ).fold(
                onSuccess = { ProfileResult.Idle },
                onFailure = { ProfileResult.Fail(extractErrorMessage(it)) }
            )
        }
    }
}
