/*
 * Loads the customer's addresses and reports a failed load or an empty list through addressState.
 * Otherwise it compares the first address with the session's location before reporting success
 * with a change flag.
 */
package app.cart.presentation

import alerts.WelroTraViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.launchFlorCollection
import app.display.mapAddressToCardAddress

/**
 * Resets the cart when the first loaded address differs from the session's address.
 */
internal suspend fun WelroTraViewModel.fetchCustomerAddressesContinuation(byPassAddressDiff: Boolean) {
    val result =
        currentAddressUseCase.getCustomerAddresses(byPassAddressDiff)
    result
        .onFailure {
            addressState.k(AddressState.Fail(it.message.orEmpty()))
            // Returns from the whole function, so getOrThrow below only runs after a successful
            // load.
            return
        }
    val data = result.getOrThrow()
    // With no session address this is 0, so any nonzero first location counts as changed.
    val oldAddress = userSession.getCustomerAddress()?.locationId ?: 0
    val currentAddress = data.firstOrNull()
    if (currentAddress == null) {
        addressState.k(AddressState.Fail("Address is empty"))
        return
    }
    if (currentAddress.locationId != oldAddress) {
        cartRepository.clearCart()
        cartRepository.resetCartLocation()
        launchFlorCollection(viewModelScope) {
            saveAddressToSession(currentAddress)
        }
    }
    addressState.k(
        AddressState.Success(
            cardAddressList = mapAddressToCardAddress(currentAddress),
            addAddress = currentAddress.locationId != oldAddress
        )
    )
}
