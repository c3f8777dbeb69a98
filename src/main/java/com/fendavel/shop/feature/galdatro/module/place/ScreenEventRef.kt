/*
 * Dispatches place search screen events on SearchPlaceActivity, reading and writing state on its
 * view model and tracking analytics for some clicks. Using the current location checks the passed
 * permission state, then either raises loading, starts location detection, or looks up an address
 * from cached coordinates. An address click opens the address sheet and tracks confirmation under
 * a page chosen from entryPoint. Selecting an address takes one of three paths: a saved address, a
 * search history entry, or a recommendation. Opening the map tracks the click and navigates to the
 * portal with an entry point derived from hideAddressHistory and entryPoint.
 */
package com.fendavel.shop.feature.galdatro.module.place

import analytics.CommonPropertyModel
import androidx.lifecycle.viewModelScope
import welrotra.bottomsheet.AddressPageState
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.data.customer.network.model.request.CustomerAddressRequestVm
import com.google.accompanist.permissions.MultiplePermissionsState
import common.CurrentUserState
import common.DetectLocationState
import common.SelectAddressState
import kotlinx.coroutines.launch
import mapportal.GaldaTroPortal
import callbacks.PermissionHelper
import app.galdatro.place.AddressPickerLauncher
import searchplace.CurrentLocationRequester
import app.galdatro.place.PlaceSearchState
import tracking.AddressRecommendationClicked
import tracking.MapsClicked
import tracking.UseCurrentLocationClicked
import util.getFullName
import app.util2.hideKeyboard

class ScreenEventRef(private val receiver: SearchPlaceActivity) :
    (SearchPlaceScreenEvent, MultiplePermissionsState) -> Unit {
    /**
     * locationPermissions is read only by the UseCurrentLocation branch; every other event ignores
     * it.
     */
    override fun invoke(event: SearchPlaceScreenEvent, locationPermissions: MultiplePermissionsState) {
        with(receiver) {
            when (event) {
                is SearchPlaceScreenEvent.Back -> onBackPressedDispatcher.onBackPressed()

                is SearchPlaceScreenEvent.HideKeyboard -> hideKeyboard()

                is SearchPlaceScreenEvent.DismissAddressSheet -> {
                    viewModel.addressFormState.value = AddressPageState.Hidden
                }

                is SearchPlaceScreenEvent.UseCurrentLocation -> {
                    // Unless every requested permission is granted, only isLoading is raised.
                    // PermissionSheetEventRef writes the same flag when the permission sheet is
                    // dismissed or changes visibility.
                    if (!locationPermissions.allPermissionsGranted) {
                        viewModel.isLoading.value = true
                    } else {
                        val latLng = viewModel.currentLatLng.value
                        // No cached coordinates yet, so the detection state is set to Loading
                        // before the location request goes through PermissionHelper.
                        if (latLng == null) {
                            viewModel.detectLocationState.value = DetectLocationState.Loading
                            PermissionHelper.withPermission(this, CurrentLocationRequester(this))
                        } else {
                            // With cached coordinates, the address is fetched straight away, and
                            // the click is tracked only in this branch. addressId is null when no
                            // address is selected. userId is null when the stored user id does not
                            // parse as an Int; for example, "abc" gives null.
                            viewModel.fetchAddressFromLocation(latLng.latitude, latLng.longitude)
                            viewModel.addressTracker.analytics.track(
                                "click_component",
                                properties = UseCurrentLocationClicked(
                                    CommonPropertyModel(
                                        screenName = "search address page",
                                        eventAction = "click pakai lokasi kamu saat ini",
                                        eventLabel = "",
                                        addressId = viewModel.userRepository.getSelectedAddress()?.locationId,
                                        pageType = "search address",
                                        userId = viewModel.userRepository.getUserId().toIntOrNull()
                                    )
                                )
                            )
                        }
                    }
                }

                is SearchPlaceScreenEvent.AddressClicked -> {
                    val address = event.address
                    // The sheet is shown with the clicked address and the view model's current
                    // addressSource, before the confirmation is tracked.
                    viewModel.addressFormState.value =
                        AddressPageState.Shown(address, viewModel.addressSource.value, true)
                    // The tracked page depends on where the search screen was opened from
                    if (listOf("SEARCH_PLACE_ACTION_MENU", "SEARCH_PLACE_SEARCH_RESULT", "SEARCH_PLACE_EDIT")
                            .contains(entryPoint)
                    ) {
                        viewModel.trackAddressConfirmed("homepage")
                    } else if (listOf("SET_ADDRESS_ADD_ADDRESS", "SET_ADDRESS_EDIT_ADDRESS").contains(entryPoint)) {
                        viewModel.trackAddressConfirmed("account")
                    } else if (listOf(
                            "ADDRESS_PRECISION_CART", "CHANGE_LOCATION_CART",
                            "CHANGE_LOCATION_CART_ADD", "CHANGE_LOCATION_CART_EDIT"
                        ).contains(entryPoint)
                    ) {
                        viewModel.trackAddressConfirmed("cart")
                    } else {
                        // Any entry point missing from the lists above lands here; for example,
                        // INITIAL_ADDRESS_ADD is tracked with an empty page name.
                        viewModel.trackAddressConfirmed("")
                    }
                }

                is SearchPlaceScreenEvent.AddressSelected -> {
                    val address = event.address
                    // A saved address is selected by the view model. A search history entry is
                    // written into the currently selected address through updateCustomerAddress.
                    // Anything else is applied as a recommendation.
                    if (event.isSavedAddress) {
                        // Loading is set synchronously, before the coroutine starts.
                        viewModel.selectAddressState.value = SelectAddressState.Loading
                        viewModel.viewModelScope.launch { viewModel.selectSavedAddress(address) }
                    } else if (address.isSearchHistory) {
                        val customerInfo = viewModel.userRepository.getCustomerInfo()
                        val selectedAddress = viewModel.userRepository.getSelectedAddress()
                        // With no selected address, the update targets id 0.
                        val selectedAddressId = selectedAddress?.id ?: 0
                        // The request combines the stored customer's full name and phone with the
                        // history entry's place fields. The phone is empty when there is no
                        // customer info, and postalCode is sent as text.
                        val request = CustomerAddressRequestVm(
                            getFullName(customerInfo?.firstName, customerInfo?.lastName),
                            customerInfo?.phoneNumber ?: "",
                            address.address,
                            address.label,
                            address.latitude,
                            address.subDistrict,
                            address.district,
                            address.addressDetail,
                            address.note,
                            address.village,
                            address.latitude,
                            address.province,
                            address.city,
                            address.longitude,
                            address.postalCode.toString()
                        )
                        // Launched in viewModelScope, so the update is tied to the view model's
                        // lifetime rather than to this callback.
                        viewModel.viewModelScope.launch {
                            viewModel.updateCustomerAddress(selectedAddressId, request)
                        }
                    } else {
                        // Customer info is taken from the current user state only when that state
                        // is Success; otherwise a default CustomerInfo is passed.
                        val customerInfo = if (viewModel.currentUserState.value is CurrentUserState.Success) {
                            (viewModel.currentUserState.value as CurrentUserState.Success).customerInfo
                        } else {
                            CustomerInfo()
                        }
                        viewModel.applyRecommendedAddress(address, customerInfo)
                        viewModel.addressTracker.analytics.track(
                            "click_component",
                            properties = AddressRecommendationClicked(
                                CommonPropertyModel(
                                    eventName = "click_component",
                                    screenName = "pick location",
                                    eventAction = "click address recommendation",
                                    eventLabel = "",
                                    addressId = viewModel.userRepository.getSelectedAddress()?.locationId,
                                    pageType = "pick location",
                                    userId = viewModel.userRepository.getUserId().toIntOrNull()
                                )
                            )
                        )
                    }
                }

                is SearchPlaceScreenEvent.OpenMap -> {
                    viewModel.addressTracker.analytics.track(
                        "click_component",
                        properties = MapsClicked(
                            CommonPropertyModel(
                                screenName = "search address page",
                                eventAction = "click maps",
                                addressId = viewModel.userRepository.getSelectedAddress()?.locationId,
                                pageType = "search address",
                                userId = viewModel.userRepository.getUserId().toIntOrNull()
                            )
                        )
                    )
                    // Entry point handed to the map picker
                    val portalEntryPoint = when {
                        // Order matters: hideAddressHistory overrides any entryPoint. With
                        // hideAddressHistory false, CHANGE_LOCATION_CART gives
                        // CHANGE_LOCATION_CART_ADD, SET_ADDRESS_EDIT_ADDRESS is passed on
                        // unchanged, and an empty entryPoint gives SEARCH_PLACE_ACTION_MENU.
                        hideAddressHistory -> "SET_ADDRESS_ADD_ADDRESS"
                        entryPoint == "CHANGE_LOCATION_CART" -> "CHANGE_LOCATION_CART_ADD"
                        entryPoint.isNotEmpty() -> entryPoint
                        else -> "SEARCH_PLACE_ACTION_MENU"
                    }
                    navigator.navigate(GaldaTroPortal::class, AddressPickerLauncher(this, portalEntryPoint))
                }

                is SearchPlaceScreenEvent.ClearSearch -> {
                    // Only the search state is reset; searchQuery keeps its last value, as it does
                    // for a blank query in SearchQueryRef.
                    viewModel.loadingState.value = PlaceSearchState.Idle
                }
            }
        }
    }
}
