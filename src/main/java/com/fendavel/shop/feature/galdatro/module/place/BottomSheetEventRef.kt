/*
 * Turns recipient address sheet events into actions on SearchPlaceActivity, using its view model,
 * navigator, entryPoint and hasPendingSearch. A dismiss, or the sheet becoming hidden, resets the
 * address form to Hidden. Editing opens the map portal with an entry point derived from the
 * activity's own. Saving goes through the view model. Deleting shows Loading before the delete
 * runs in the view model's scope.
 */
package com.fendavel.shop.feature.galdatro.module.place

import androidx.lifecycle.viewModelScope
import welrotra.bottomsheet.AddressPageState
import welrotra.bottomsheet.RecipientSheetEvent
import common.DeleteAddressState
import kotlinx.coroutines.launch
import mapportal.GaldaTroPortal
import app.galdatro.place.OpenEntryPointLambda

class BottomSheetEventRef(private val receiver: SearchPlaceActivity) :
    (RecipientSheetEvent) -> Unit {
    override fun invoke(event: RecipientSheetEvent) {
        with(receiver) {
            when (event) {
                is RecipientSheetEvent.Dismiss -> {
                    viewModel.addressFormState.value = AddressPageState.Hidden
                }

                is RecipientSheetEvent.EditLocation -> {
                    // An address id of 0 means a new address is being added
                    val portalEntryPoint = if (entryPoint == "CHANGE_LOCATION_CART") {
                        // Example: opened from CHANGE_LOCATION_CART with address id 5 gives
                        // CHANGE_LOCATION_CART_EDIT. INITIAL_ADDRESS_ADD is passed on unchanged
                        // whatever the id.
                        if (event.address.id == 0) "CHANGE_LOCATION_CART_ADD" else "CHANGE_LOCATION_CART_EDIT"
                    } else if (entryPoint != "INITIAL_ADDRESS_ADD") {
                        if (event.address.id == 0) "SEARCH_PLACE_ADD" else "SEARCH_PLACE_EDIT"
                    } else {
                        "INITIAL_ADDRESS_ADD"
                    }
                    navigator.navigate(GaldaTroPortal::class, OpenEntryPointLambda(this, event, portalEntryPoint))
                }

                is RecipientSheetEvent.Save -> {
                    viewModel.saveAddress(event.isDefault, event.address, entryPoint)
                    // True only when the saved address was marked as default.
                    hasPendingSearch = event.isDefault
                }

                is RecipientSheetEvent.Delete -> {
                    val id = event.id
                    // Loading is written before the coroutine is launched, so observers see it at
                    // once.
                    viewModel.deleteState.value = DeleteAddressState.Loading
                    viewModel.viewModelScope.launch { viewModel.deleteCustomerAddress(id) }
                }

                is RecipientSheetEvent.VisibilityChanged -> {
                    // A sheet becoming visible leaves the form state as it is.
                    if (!event.visible) {
                        viewModel.addressFormState.value = AddressPageState.Hidden
                    }
                }
            }
        }
    }
}
