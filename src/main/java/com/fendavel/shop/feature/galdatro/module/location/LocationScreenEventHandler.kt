/*
 * Routes each LocationEvent from the location screen to an activity or view-model action: going
 * back, opening a place search or returning a search key to the caller, writing a chosen address
 * into emptyAddress and starting useThisLocation, reverse geocoding a moved map position, and
 * opening a web page. Events without a branch are ignored. The activity's current entryPoint and
 * emptyAddress decide where a search click goes and what gets sent.
 */
package com.fendavel.shop.feature.galdatro.module.location

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity
import com.fendavel.shop.feature.galdatro.module.place.EditModeSearchPlaceActivity
import com.fendavel.shop.data.customer.network.model.request.WelroTraRequest
import app.util2.hideKeyboard
import kotlinx.coroutines.launch

internal class LocationScreenEventHandler(
    private val activity: LocationActivity
) : (LocationEvent) -> Unit {

    override fun invoke(event: LocationEvent) {
        when (event) {
            is LocationEvent.OnMyLocationClick -> activity.onBackPressedDispatcher.onBackPressed()

            is LocationEvent.OnSearchIconClick -> {
                // For example, "SET_ADDRESS_ADD_ADDRESS" opens EditModeSearchPlaceActivity through
                // searchPlaceLauncher, "SEARCH_PLACE_SEARCH_RESULT" returns a result instead, and
                // any other value simply finishes.
                val entryPoints = listOf(
                    "SEARCH_PLACE_EDIT",
                    "SET_ADDRESS_EDIT_ADDRESS",
                    "SET_ADDRESS_ADD_ADDRESS",
                    "CHANGE_LOCATION_CART_EDIT",
                    "SEARCH_PLACE_ADD",
                    "CHANGE_LOCATION_CART_ADD",
                    "INITIAL_ADDRESS_ADD"
                )
                val entryPoint = activity.entryPoint
                if (entryPoints.contains(entryPoint)) {
                    val intent = Intent(activity, EditModeSearchPlaceActivity::class.java)
                    intent.putExtra("initialSearchKey", event.customerAddressDataModel.placeName)
                    intent.putExtra("entryPoint", activity.entryPoint)
                    // The current emptyAddress is passed as a Parcelable extra, so the search
                    // screen starts from it.
                    intent.putExtra(
                        "addressDataModel",
                        activity.viewModel.emptyAddress.value as Parcelable
                    )
                    activity.searchPlaceLauncher.launch(intent)
                } else if (entryPoint == "SEARCH_PLACE_SEARCH_RESULT") {
                    // The caller gets the place name back as initialSearchKey with RESULT_OK, then
                    // this activity finishes.
                    val intent = Intent()
                    intent.putExtra("initialSearchKey", event.customerAddressDataModel.placeName)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                } else {
                    activity.finish()
                }
            }

            is LocationEvent.OnUseThisLocationClick -> {
                val addressDataModel = activity.viewModel.emptyAddress
                // Copies only the location fields from the event into emptyAddress and keeps every
                // other field it already holds.
                val p = addressDataModel.value.copy(
                    zip = event.customerAddressDataModel.zip,
                    placeName = event.customerAddressDataModel.placeName,
                    address = event.customerAddressDataModel.address,
                    subDistrict = event.customerAddressDataModel.subDistrict,
                    city = event.customerAddressDataModel.city,
                    latitude = event.customerAddressDataModel.latitude,
                    province = event.customerAddressDataModel.province,
                    district = event.customerAddressDataModel.district,
                    longitude = event.customerAddressDataModel.longitude,
                    placeId = event.customerAddressDataModel.placeId
                )

                addressDataModel.value = p
                val viewModel = activity.viewModel
                // The origin is the view model's defaultLocation and the destination is the chosen
                // address. currentAddress is read after the write above, so it already holds the
                // copied fields.
                val originLatitude = activity.viewModel.defaultLocation.value.latitude.toString()
                val originLongitude = activity.viewModel.defaultLocation.value.longitude.toString()
                val destinationLatitude = event.customerAddressDataModel.latitude
                val destinationLongitude = event.customerAddressDataModel.longitude
                val currentAddress = activity.viewModel.emptyAddress.value
                val request = WelroTraRequest(
                    originLatitude,
                    originLongitude,
                    destinationLatitude,
                    destinationLongitude
                )
                // Runs in viewModelScope; this handler returns without waiting for
                // useThisLocation.
                viewModel.viewModelScope.launch {
                    viewModel.useThisLocation(currentAddress, request)
                }
            }

            is LocationEvent.OnBoundsChange -> {
                // The new map position is stored first, then its coordinates are read back from
                // zeroLocation for reverseGeocode.
                activity.viewModel.zeroLocation.value = event.latLng
                activity.viewModel.reverseGeocode(
                    activity.viewModel.zeroLocation.value.latitude,
                    activity.viewModel.zeroLocation.value.longitude
                )
            }

            is LocationEvent.OnConfirmClick -> {
                activity.startActivity(
                    BaseWebViewActivity.createIntent(
                        activity,
                        "https://shop.example/area",
                        webViewToolbarTitle = "Area Shop"
                    )
                )
            }

            is LocationEvent.OnBackClick -> {
                // Same back dispatch as OnMyLocationClick, but with the keyboard hidden first.
                activity.hideKeyboard()
                activity.onBackPressedDispatcher.onBackPressed()
            }

            // Remaining events need no handling here.
            else -> Unit
        }
    }
}
