package com.fendavel.shop.feature.galdatro.module.location

import analytics.CommonPropertyModel
import androidx.lifecycle.viewModelScope
import welrotra.bottomsheet.AddressPageState
import com.fendavel.shop.feature.galdatro.module.bottomsheet.RecipientSheetEvent
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import kotlinx.coroutines.launch
import state.DeleteAddressState
import state.UpdateAddressState
import tracking.InputAddressEvent

/**
 * Forwards [RecipientSheetEvent]s from the recipient-details bottom sheet back into
 * [LocationViewModel].
 */
internal class RecipientSheetEventHandler(
    private val activity: LocationActivity
) : (RecipientSheetEvent) -> Unit {
    override fun invoke(event: RecipientSheetEvent) {
        when (event) {
            is RecipientSheetEvent.CloseSheet -> activity.viewModel.mapState.k(AddressPageState.Hidden)
            is RecipientSheetEvent.CancelSheet -> activity.viewModel.mapState.k(AddressPageState.Hidden)
            is RecipientSheetEvent.SaveAddress -> {
                val viewModel = activity.viewModel
                val isEdit = event.isEdit
                val address = event.customerAddressDataModel
                val customerInfo = viewModel.customerRepository.getCustomerInfo()
                // A null customerInfo or isNewUser counts as not new, so such users take the later
                // branches.
                if (customerInfo?.isNewUser == true && viewModel.customerRepository.getCustomerAddress() == null) {
                    // First address of a new customer: save it and report the input_address events.
                    viewModel.viewModelScope.launch { viewModel.createAddress(address) }
                    val tracker = viewModel.addressTracker
                    val properties = CommonPropertyModel(
                        "input_address",
                        "address page",
                        "input location",
                        addressId = viewModel.customerRepository.getCustomerAddress()?.id,
                        previousPage = "address page",
                        userId = viewModel.customerRepository.getUserId().toIntOrNull()
                    )
                    tracker.analytics.track("input_address", properties = InputAddressEvent(properties))
                    // The content id comes from the address in the sheet event, not from the
                    // result of createAddress.
                    val contentId = address.id.toString()
                    val branchUniversalObject = BranchUniversalObject()
                    val metadata = ContentMetadata()
                    val customMetadata = metadata.customMetadata
                    customMetadata["google_analytics_client_id"] =
                        viewModel.appPreferences.getGoogleAnalyticsClientId()
                    branchUniversalObject.setContentMetadata(metadata)
                    tracker.logBranchViewEvent(
                        branchUniversalObject,
                        contentId,
                        viewModel.customerRepository.getUserId(),
                        viewModel.appPreferences.getDeviceId()
                    )
                    tracker.logBranchCustomEvent(
                        branchUniversalObject,
                        contentId,
                        viewModel.customerRepository.getUserId(),
                        viewModel.appPreferences.getDeviceId()
                    )
                } else if (viewModel.customerRepository.getCustomerAddress() != null &&
                    viewModel.customerRepository.getCustomerAddress()?.isActive == true
                ) {
                    // With an active saved address, a new non-edit entry replaces it unless that
                    // address is primary; edits and primary addresses go through updateAddress.
                    if (!isEdit && viewModel.customerRepository.getCustomerAddress()?.isPrimary != true) {
                        viewModel.viewModelScope.launch { viewModel.replaceAddress(address) }
                        // Runs straight away, without waiting for the launched replaceAddress to
                        // finish.
                        viewModel.onAddressSubmitted()
                    } else {
                        // Loading is set before the launch, so observers see it ahead of any
                        // result.
                        viewModel.updateAddressState.k(UpdateAddressState.Loading)
                        viewModel.viewModelScope.launch { viewModel.updateAddress(address) }
                    }
                } else {
                    viewModel.viewModelScope.launch { viewModel.createAddress(address) }
                    viewModel.onAddressSubmitted()
                }
            }

            is RecipientSheetEvent.DeleteAddress -> {
                val viewModel = activity.viewModel
                // Loading is set before the launch, so observers see it ahead of any result.
                viewModel.deleteAddressState.k(DeleteAddressState.Loading)
                viewModel.viewModelScope.launch { viewModel.deleteAddress(event.id) }
            }


            is RecipientSheetEvent.ConfirmSheet -> {
                // Only hiding changes state; a sheet becoming visible is left alone.
                if (!event.visible) {
                    activity.viewModel.mapState.k(AddressPageState.Hidden)
                }
            }
        }
    }
}
