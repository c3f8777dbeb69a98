/*
 * Hosts a map-based location picker that seeds LocationViewModel from an optional intent address
 * and an entry-point string, starts a reverse geocode, then renders LocationScreenContent. Shared
 * state lives in the view model: emptyAddress holds the address being built, defaultLocation the
 * map position, and mapState the sheet shown on the map. After setContent, onCreate fetches user
 * status and location instructions, attaches lifecycle-bound observers that receive this activity,
 * and registers a back callback. showPrecisionSheet and searchPlaceLauncher are the activity's
 * entry points for other objects: one fills mapState with a named address, the other merges a
 * picked place back into emptyAddress.
 */
package com.fendavel.shop.feature.galdatro.module.location

import welrotra.bottomsheet.AddressPageState
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import renmevio.AddressActionObserver
import renmevio.AddressDeletionObserver
import renmevio.LocationStateObserver
import renmevio.SaveAddressOnBackCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import portal.PortalNavigator
import app.result.CustomerInfoResult
import theme.AppTheme
import com.fendavel.shop.feature.galdatro.module.bottomsheet.PrecisionSheetState

class LocationActivity : ComponentActivity() {
    /**
     * This holds an empty string when the extra is missing, and it is matched against fixed lists
     * in onCreate and showPrecisionSheet.
     */
    internal var entryPoint = ""
    /**
     * Koin's inject without by gives a Lazy, so users read portalNavigator.value.
     */
    internal val portalNavigator = inject<PortalNavigator>()


    internal val viewModel  by viewModel<LocationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val addressDataModel: CustomerAddressDataModel? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.extras?.getParcelable("addressDataModel",
                    CustomerAddressDataModel::class.java)
            } else {
                @Suppress("DEPRECATION") intent?.extras?.getParcelable("addressDataModel") as? CustomerAddressDataModel
            }

        entryPoint = intent?.extras?.getString("entryPoint") ?: ""

        if (addressDataModel != null) {
            // For these add-flow entry points, the map is also centred on the given coordinates.
            val np = listOf<String>(
                "SET_ADDRESS_ADD_ADDRESS",
                "CHANGE_LOCATION_CART_ADD",
                "SEARCH_PLACE_ACTION_MENU",
                "SEARCH_PLACE_ADD",
                "INITIAL_ADDRESS_ADD"
            )

            // Both coordinate strings must be non-empty, otherwise emptyAddress is left unchanged.
            // Both must also parse as doubles.
            if (addressDataModel.latitude.isNotEmpty()
                && addressDataModel.longitude.isNotEmpty()
            ) {
                if (np
                        .contains(
                            entryPoint
                        )
                ) {
                    viewModel.emptyAddress.value = addressDataModel.copy(
                        latitude = addressDataModel.latitude,
                        longitude = addressDataModel.longitude
                    )
                    viewModel.defaultLocation.value = LatLng(addressDataModel.latitude.toDouble(),
                        addressDataModel.longitude.toDouble())
                } else {
                    // Other entry points keep the address but leave defaultLocation as the view
                    // model set it.
                    viewModel.emptyAddress.value = addressDataModel
                }
            }
        }

        // Null is replaced with an empty model so that the when below can test its fields.
        val addressDataModel_copy = addressDataModel ?: CustomerAddressDataModel()

        // Coordinates take priority over placeId. For example, latitude "1.5" with longitude ""
        // and placeId "abc" falls through to reverseGeocodeById.
        when {
            addressDataModel_copy.latitude
                .isNotEmpty() && addressDataModel_copy.longitude
                .isNotEmpty() -> {
                viewModel.reverseGeocode(addressDataModel_copy.latitude.toDouble(),
                    addressDataModel_copy.longitude.toDouble())
            }

            addressDataModel_copy.placeId != "" -> {
                // reverseGeocodeById is called inside a coroutine, whereas reverseGeocode is
                // called directly.
                viewModel.viewModelScope.launch {
                    viewModel.reverseGeocodeById(addressDataModel_copy)
                }
            }

            else -> {
                // No coordinates and no place id: start from a fixed default location
                viewModel.defaultLocation.value = LatLng(
                    -6.175224157889191,
                    106.82703146296065
                )

                // The same pair is used for both the map position and the geocode, so the two
                // agree.
                viewModel.reverseGeocode(
                    -6.175224157889191,
                    106.82703146296065
                )
            }
        }


        setContent {
            // The geocode state is collected lifecycle-aware from a flow. The other two are
            // LiveData, given Idle initial values so the first composition has non-null state.
            val reverseGeocodeState = viewModel.reverseGeocodeState.collectAsStateWithLifecycle()
            val mapState = viewModel.mapState.observeAsState(AddressPageState.Idle)
            val addressEvents = viewModel.addressEvents.observeAsState(PrecisionSheetState.Idle)
            AppTheme {
                // The State holders themselves are passed, not their values, and the returned
                // content is invoked at once with the current receiver.
                LocationScreenContent(this@LocationActivity,
                    reverseGeocodeState,
                    mapState,
                    addressEvents)(this)
            }
        }

        // User status later supplies the name and phone in showPrecisionSheet, and the
        // instructions supply its result field.
        viewModel.fetchCurrentUserStatus()
        viewModel.fetchLocationInstruction()
        // Each handler gets this activity, so it can reach viewModel, entryPoint and the
        // launchers.
        viewModel.instructionStateFlow.observe(this, PrecisionResultHandler(this))
        viewModel.locationPermissionState.observe(this,
            LocationStateObserver(this))
        viewModel.saveState.observe(this, AddressActionObserver(this))
        viewModel.currentLocationState.observe(this,
            AddressDeletionObserver(this))
        viewModel.useLocationState
            .observe(this,
                AddressSaveHandler(this))

        // Tied to the activity lifecycle, this callback replaces the default back handling while
        // the activity is alive.
        this.onBackPressedDispatcher.addCallback(this, SaveAddressOnBackCallback(this))


    }

    /**
     * fromWelroTra is true only for the edit-flow entry points listed here.
     */
    fun showPrecisionSheet(address: CustomerAddressDataModel) {
        // This is true only for the edit-flow entry points and is passed on as isExisting.
        val precisionAddress = listOf(
            "SET_ADDRESS_EDIT_ADDRESS",
            "SEARCH_PLACE_EDIT",
            "ADDRESS_PRECISION_CART",
            "CHANGE_LOCATION_CART_EDIT"
        ).contains(entryPoint)

        // If the status is not loaded or is not a Success, an empty CustomerInfo is used, and a
        // null phone becomes "".
        val userStatus = (viewModel.userStatusState.value as? CustomerInfoResult.Success)?.data
            ?: CustomerInfo()

        val updatedAddress = address.copy(
            fullName = userStatus.getFullName(),
            phone = userStatus.phoneNumber ?: ""
        )

        // Update shared mapState value
        viewModel.mapState.value = AddressPageState.Show(
            address = updatedAddress,
            result = viewModel.instructionState.value,
            isExisting = precisionAddress,

        )
    }

    // Applies the address picked in the launched screen to the current one
    internal val searchPlaceLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // If the result intent or its extra is missing, nothing changes.
            val data = result.data
            data?.let { intent ->
                val customerAddressDataModel =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.extras?.getParcelable("addressDataModel",
                            CustomerAddressDataModel::class.java)
                    } else {
                        @Suppress("DEPRECATION") intent.extras?.getParcelable("addressDataModel") as? CustomerAddressDataModel
                    }
                customerAddressDataModel?.let {
                    // Only location fields are taken from the picked address, so the name, phone
                    // and other fields already in emptyAddress are kept.
                    viewModel.emptyAddress.value =
                        viewModel.emptyAddress.value.copy(
                            zip = it.zip,
                            placeName = it.placeName,
                            address = it.address,
                            subDistrict = it.subDistrict,
                            city = it.city,
                            latitude = it.latitude,
                            province = it.province,
                            district = it.district,
                            longitude = it.longitude,
                            placeId = it.placeId
                        )
                    // Geocoding the new coordinates refreshes the geocode state for the picked
                    // place.
                    viewModel.reverseGeocode(it.latitude.toDouble(),
                        it.longitude.toDouble())
                }
            }
        }
    }
}
