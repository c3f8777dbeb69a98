/*
 * Closing the sheet, changing the pin or hiding the sheet all set mapState to Hidden, and delete
 * sets currentLocationState to Loading and then launches deleteAddress. Saving takes one of three
 * paths from the user session. A new buyer with no stored address gets the address created and
 * then analytics events sent. An active stored address is replaced or updated, and every other
 * case creates the address.
 */
package com.fendavel.shop.feature.galdatro.module.location

import analytics.CommonPropertyModel
import androidx.lifecycle.viewModelScope
import welrotra.bottomsheet.AddressPageState
import welrotra.bottomsheet.RecipientSheetEvent
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import kotlinx.coroutines.launch
import app.result.LoginResult
import app.result.ProfileResult
import app.analytics.events.TrackClickEvent

/**
 * Forwards [RecipientSheetEvent]s from the recipient-details bottom sheet back into
 * [LocationViewModel].
 */
internal class RecipientSheetEventHandler(
    private val activity: LocationActivity
) : (RecipientSheetEvent) -> Unit {
    override fun invoke(event: RecipientSheetEvent) {
        when (event) {
            is RecipientSheetEvent.Close -> activity.viewModel.mapState.value = AddressPageState.Hidden
            is RecipientSheetEvent.ChangePinLocation -> activity.viewModel.mapState.value = AddressPageState.Hidden
            is RecipientSheetEvent.SaveAddress -> {
                val viewModel = activity.viewModel
                val isEdit = event.isExisting
                val address = event.address
                val customerInfo = viewModel.userSession.getCustomerInfo()
                // Example: isNewBuyer true with no stored address takes this branch. isNewBuyer
                // false or null with no stored address falls to the last branch, and so does a
                // stored but inactive address.
                if (customerInfo?.isNewBuyer == true && viewModel.userSession.getCustomerAddress() == null) {
                    // First address of a new customer: save it and report the input_address events.
                    viewModel.viewModelScope.launch {
                        // Awaited before tracking, so the addressId below is read after the create
                        // returns. lastOrNull gives null when the list is empty or absent.
                        viewModel.createAddress(address)
                        val tracker = viewModel.addressAnalytics
                        // userId uses toIntOrNull, so "42" becomes 42 while a blank or non-numeric
                        // id becomes null.
                        val properties = CommonPropertyModel(
                            "input_address",
                            "address page",
                            "input location",
                            addressId = viewModel.userSession.getCustomerInfo()?.addresses?.lastOrNull()?.id,
                            previousPage = "address page",
                            userId = viewModel.userSession.getUserId().toIntOrNull()
                        )
                        tracker.tracker.track("input_address", properties = TrackClickEvent(properties))
                        val contentId = address.id.toString()
                        val branchUniversalObject = BranchUniversalObject()
                        val metadata = ContentMetadata()
                        val customMetadata = metadata.customMetadata
                        customMetadata["google_analytics_client_id"] =
                            viewModel.appPreference.getGoogleAnalyticsClientId()
                        branchUniversalObject.setContentMetadata(metadata)
                        tracker.trackRegistration(
                            branchUniversalObject,
                            contentId,
                            viewModel.userSession.getUserId(),
                            viewModel.appPreference.getInstanceId()
                        )
                        tracker.trackSubscription(
                            branchUniversalObject,
                            contentId,
                            viewModel.userSession.getUserId(),
                            viewModel.appPreference.getInstanceId()
                        )
                    }
                } else if (viewModel.userSession.getCustomerAddress() != null &&
                    viewModel.userSession.getCustomerAddress()?.isActive == true
                ) {
                    // A new address over a non-default stored one replaces it. Editing, or a
                    // default stored address, goes to updateAddress instead.
                    if (!isEdit && viewModel.userSession.getCustomerAddress()?.defaultAddress != true) {
                        viewModel.viewModelScope.launch { viewModel.replaceAddress(address) }
                        // launch does not suspend this caller, so onAddressSubmitted runs without
                        // waiting for replaceAddress to finish.
                        viewModel.onAddressSubmitted()
                    } else {
                        // Set before the update is launched, so saveState is Loading before
                        // updateAddress starts.
                        viewModel.saveState.value = ProfileResult.Loading
                        viewModel.viewModelScope.launch { viewModel.updateAddress(address) }
                    }
                } else {
                    viewModel.viewModelScope.launch { viewModel.createAddress(address) }
                    // Same ordering as above: called without waiting for createAddress.
                    viewModel.onAddressSubmitted()
                }
            }

            is RecipientSheetEvent.DeleteAddress -> {
                val viewModel = activity.viewModel
                viewModel.currentLocationState.value = LoginResult.Loading
                viewModel.viewModelScope.launch { viewModel.deleteAddress(event.id) }
            }


            is RecipientSheetEvent.VisibilityChanged -> {
                // Only a hide resets mapState; becoming visible changes nothing.
                if (!event.visible) {
                    activity.viewModel.mapState.value = AddressPageState.Hidden
                }
            }
        }
    }
}
