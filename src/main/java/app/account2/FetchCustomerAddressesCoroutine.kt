/*
 * Fetches the customer's addresses and publishes Success or Fail to refundState. On success, when
 * the first address differs from the session's current location, it launches a session save and
 * writes that address's service level id and type to preferences.
 */
package app.account2

import androidx.lifecycle.viewModelScope
import app.state3.AddressResult
import kotlinx.coroutines.launch

class FetchCustomerAddressesCoroutine(
    val viewModel: AccountViewModel,
    val forceRefresh: Boolean
) {
    suspend operator fun invoke() {
        val addresses = viewModel.currentAddressUseCase.fetchAddresses(forceRefresh = forceRefresh)
        addresses.onSuccess {
            viewModel.refundState.value = AddressResult.Success(it)
            val currentLocationId = viewModel.userSession.getCurrentAddress()?.locationId ?: 0
            // Sync the session when the first address is not the current one
            it.firstOrNull()?.let { address
                ->
                if (address.locationId != currentLocationId) {
                    // Launched and not awaited, so the two preference writes below may run before
                    // the session save finishes.
                    viewModel.viewModelScope.launch { saveAddressToSession(viewModel, address) }
                    viewModel.preference.setServiceLevelId(address.serviceLevel.slaId)
                    viewModel.preference.setServiceType(address.serviceLevel.type)
                }
            }
        }.onFailure {
            viewModel.refundState.value = AddressResult.Fail(it.message ?: "")
        }
    }
}
