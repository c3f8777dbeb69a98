/*
 * Backs a map screen for picking an address. It turns coordinates or a place id into an address
 * model through the location API, loads location instructions and the customer's info, records a
 * save-address analytics event, and applies a chosen location through a use case. Each network
 * call runs in viewModelScope and ends by writing a success or failure value into one of the
 * StateFlow or LiveData holders, so callers get nothing back and must observe those holders
 * instead. The two reverse-geocode methods share one state flow, so whichever finishes last
 * decides what it shows. Creating, replacing, updating and deleting addresses go through helper
 * objects that receive this view model itself.
 */
package com.fendavel.shop.feature.galdatro.module.location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.RegistrationEventTracker
import app.analytics.events.TrackClickEvent
import app.errors.extractErrorMessage
import app.galdatro.saveaddress.AddInitialAddressUseCase
import app.galdatro.saveaddress.SendRecipientAddressUseCase
import app.galdatro.saveaddress.UpdateCustomerAddressUseCase
import app.galdatro.saveaddress.UseThisLocationUseCase
import app.prefs.AppPreferences
import app.result.AddressListResult
import app.result.CustomerInfoResult
import app.result.GenericResult
import app.result.LocationInstructionsResult
import app.result.LoginResult
import app.result.ProfileResult
import util.ValueUtils
import session.UserSession
import welrotra.bottomsheet.AddressPageState
import com.fendavel.shop.feature.galdatro.module.bottomsheet.PrecisionSheetState
import analytics.CommonPropertyModel
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.network.model.request.WelroTraRequest
import com.fendavel.shop.data.location.model.LocationInstructionDataModel
import com.fendavel.shop.data.location.network.model.response.toCustomerAddressDataModel
import com.google.android.gms.maps.model.LatLng
import customer.api.CustomerAddressApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import location.service.LocationApi
import renmevio.AddInitialAddressCoroutine
import renmevio.DeleteAddressCoroutine
import renmevio.SendRecipientAddressCoroutine
import renmevio.UpdateAddressCoroutine

class LocationViewModel(
    val addInitialAddressUseCase: AddInitialAddressUseCase,
    val sendRecipientAddressUseCase: SendRecipientAddressUseCase,
    val updateCustomerAddressUseCase: UpdateCustomerAddressUseCase,
    val useThisLocationUseCase: UseThisLocationUseCase,
    val customerDataRepository: CustomerAddressApi,
    val locationRepository: LocationApi,
    val userSession: UserSession,
    val addressAnalytics: RegistrationEventTracker,
    val appPreference: AppPreferences
) : ViewModel() {

    /**
     * Fixed starting coordinates. getDefaultLocation exposes this flow typed as StateFlow, so
     * callers that go through it cannot change the point.
     */
    internal val defaultLocation = MutableStateFlow<LatLng>(
        LatLng(
            -6.175224157889191,
            106.82703146296065
        )
    )
    val zeroLocation = MutableStateFlow<LatLng>(
        LatLng(
            0.0,
            0.0
        )
    )
    /**
     * A blank CustomerAddressDataModel built from its default arguments. getEmptyAddress returns
     * this same mutable flow, so a write made through that reference reaches every collector.
     */
    internal val emptyAddress = MutableStateFlow<CustomerAddressDataModel>(
        CustomerAddressDataModel()
    )


    /**
     * Shared by reverseGeocode and reverseGeocodeById. It starts at LocationLoading and nothing
     * here sets it back, so a new lookup leaves the previous result or failure in place until its
     * own response arrives.
     */
    private var _reverseGeocodeState: MutableStateFlow<LocationUiState> =
        MutableStateFlow(LocationUiState.LocationLoading)

    /**
     * In this class only onAddressSubmitted writes mapState (Hidden), and only submitAddress
     * writes addressEvents (Submit).
     */
    var mapState: MutableLiveData<AddressPageState> = MutableLiveData(AddressPageState.Idle)

    var addressEvents: MutableLiveData<PrecisionSheetState> = MutableLiveData(PrecisionSheetState.Idle)

    internal var _instructionState = MutableStateFlow<LocationInstructionsResult>(LocationInstructionsResult.Loading)

    var _instructionStateFlow = MutableLiveData<PrecisionResult>(PrecisionResult.PrecisionIdle)

    internal var _userStatusState = MutableStateFlow<CustomerInfoResult>(CustomerInfoResult.Loading)

    internal var _addressUpdateState = MutableLiveData<AddressListResult>(AddressListResult.Loading)

    internal var _locationPermissionState = MutableLiveData<GenericResult>(GenericResult.Loading)

    internal var _saveState = MutableLiveData<ProfileResult>(ProfileResult.Loading)

    internal var _currentLocationState = MutableLiveData<LoginResult>(LoginResult.Loading)

    var _useLocationState = MutableLiveData<LocationDetectResult>(LocationDetectResult.LocationDetectIdle)

    /**
     * Each getter returns the backing object itself. The LiveData getters keep the MutableLiveData
     * type, so code that reads them can still set values.
     */
    internal val reverseGeocodeState: StateFlow<LocationUiState> get() = _reverseGeocodeState
    internal val instructionState: StateFlow<LocationInstructionsResult> get() = _instructionState
    val instructionStateFlow: MutableLiveData<PrecisionResult> get() = _instructionStateFlow
    internal val userStatusState: StateFlow<CustomerInfoResult> get() = _userStatusState
    internal val addressUpdateState: MutableLiveData<AddressListResult> get() = _addressUpdateState
    internal val locationPermissionState: MutableLiveData<GenericResult> get() = _locationPermissionState
    internal val saveState: MutableLiveData<ProfileResult> get() = _saveState
    internal val currentLocationState: MutableLiveData<LoginResult> get() = _currentLocationState
    val useLocationState: MutableLiveData<LocationDetectResult> get() = _useLocationState

    fun trackSaveAddressClick() {
        val defaultAddress = userSession.getDefaultAddress()

        // locationId is null when the session has no default address. userId becomes null when the
        // stored id is not a whole number in Int range; for example, "abc" gives null.
        val commonProperties = CommonPropertyModel(
            eventCategory = "address page",
            eventAction = "click save address",
            eventLabel = "",
            locationId = defaultAddress?.locationId,
            screenName = "",
            userId = userSession.getUserId().toIntOrNull()
        )

        addressAnalytics.tracker.track("input_address", properties = TrackClickEvent(commonProperties))
    }


    fun fetchCurrentUserStatus() {
        viewModelScope.launch {

            val result = customerDataRepository.getCustomerInfo()

            // On success the state is published before the info is saved into userSession. A
            // failure with no message becomes Fail with an empty string.
            result.onSuccess { userStatus ->
                _userStatusState.value = CustomerInfoResult.Success(userStatus)
                userSession.saveCustomerInfo(userStatus)
            }.onFailure { error ->
                _userStatusState.value = CustomerInfoResult.Fail(error.message.orEmpty())
            }
        }
    }

    fun fetchLocationInstruction(){
        viewModelScope.launch {
            val result = locationRepository.getInstructions()
            // An empty list from the API still yields Success with an empty list, not Fail.
            result.onSuccess { data ->
                val instructions = data.map {
                    // Nullable name and address become empty strings, and a missing id 0.
                    LocationInstructionDataModel(
                        id = it.id ?: 0,
                        name = it.name.orEmpty(),
                        address = it.address.orEmpty()
                    )
                }
                _instructionState.value = LocationInstructionsResult.Success(instructions)
            }.onFailure { error ->
                _instructionState.value = LocationInstructionsResult.Fail(error.message.orEmpty())
            }
        }
    }

    fun getDefaultLocation(): StateFlow<LatLng> = defaultLocation

    fun getEmptyAddress(): MutableStateFlow<CustomerAddressDataModel> = emptyAddress


    fun reverseGeocode(latitude: Double, longitude: Double) {
        // Earlier requests are not cancelled when a new one starts, so quick map moves can finish
        // out of order, and the last response to return sets the state.
        viewModelScope.launch {
            // Coordinates are sent as Double.toString text, so -6.5 is sent as "-6.5". The same
            // strings are stored in the result model, and no coordinates are taken from the
            // response.
            val reverseResult = locationRepository.reverseGeocodeDetailed(
                lat = latitude.toString(),
                lng = longitude.toString(),
                type = "DeliverAddress"
            )
            reverseResult.onSuccess { response ->

                val firstResult = response.data.results?.firstOrNull()
                // Only the first result is used. With no results, both formattedAddress and
                // placeId are empty strings.
                val formattedAddress =
                    firstResult?.formattedAddress.orEmpty()
                val placeId = firstResult?.placeId.orEmpty()

                // placeName is the text before the first comma, e.g. "12 Main St, North, City"
                // gives "12 Main St".
                val district = formattedAddress.split(",").firstOrNull()?.takeIf { it.isNotEmpty() } ?: "-"

                // Only placeName, address, coordinates and placeId are filled; every other field
                // keeps its default. When the first comma-separated piece is blank, as when the
                // address is missing or starts with a comma, placeName is "-".
                _reverseGeocodeState.value = LocationUiState.CurrentLocationLoaded(
                    CustomerAddressDataModel(
                        placeName = district,
                        address = formattedAddress,
                        latitude = latitude.toString(),
                        longitude = longitude.toString(),
                        placeId = placeId
                    )
                )

            }.onFailure { error ->
                _reverseGeocodeState.value =
                    LocationUiState.Fail(error.message.orEmpty())
            }

        }
    }

    /**
     * Resolves an address the caller already holds by its placeId, and fills two states from the
     * one response: reverseGeocodeState for the map and addressUpdateState for the address itself.
     */
    fun reverseGeocodeById(address: CustomerAddressDataModel) {
        viewModelScope.launch {
            val geocodeResult = locationRepository.reverseGeocode(
                address.placeId,
                "DeliverAddress"
            )
            geocodeResult.onSuccess { response ->

                val firstResult = response.data.results?.firstOrNull()
                val formattedAddress = firstResult?.formattedAddress.orEmpty()

                // mappedModel supplies the coordinates and the administrative fields, while the
                // first result's formattedAddress supplies placeName and address for the map
                // state.
                val mappedModel = response.toCustomerAddressDataModel()
                val district = formattedAddress.split(",").firstOrNull()?.takeIf { it.isNotEmpty() } ?: "-"

                // placeId is kept from the argument rather than read from the response.
                _reverseGeocodeState.value = LocationUiState.CurrentLocationLoaded(
                    CustomerAddressDataModel(
                        placeName = district,
                        address = formattedAddress,
                        latitude = mappedModel.latitude,
                        longitude = mappedModel.longitude,
                        placeId = address.placeId
                    )
                )


                // The caller's address is copied with eight geocoded fields replaced, and all its
                // other fields are kept. On failure only reverseGeocodeState changes, and
                // addressUpdateState keeps whatever it held before.
                _addressUpdateState.value = AddressListResult.Success(
                    address.copy(
                        zip = mappedModel.zip,
                        address = mappedModel.address,
                        subDistrict = mappedModel.subDistrict,
                        city = mappedModel.city,
                        latitude = mappedModel.latitude,
                        province = mappedModel.province,
                        district = mappedModel.district,
                        longitude = mappedModel.longitude,
                    )
                )
            }.onFailure { error ->
                _reverseGeocodeState.value =
                    LocationUiState.Fail(error.message.orEmpty())
            }
        }
    }

    /**
     * Only signals a submit on addressEvents; nothing is saved here.
     */
    fun submitAddress(customerAddress: CustomerAddressDataModel) {
        addressEvents.value = PrecisionSheetState.Submit(customerAddress)
    }

    /**
     * Each of these four builds a helper object from this view model and its argument and invokes
     * it at once. The caller's coroutine is suspended until the helper returns, and its result is
     * passed straight back.
     */
    suspend fun createAddress(address: CustomerAddressDataModel) = AddInitialAddressCoroutine(this, address)()

    suspend fun replaceAddress(address: CustomerAddressDataModel) = SendRecipientAddressCoroutine(this, address)()

    suspend fun updateAddress(address: CustomerAddressDataModel) = UpdateAddressCoroutine(this, address)()

    suspend fun deleteAddress(id: String) = DeleteAddressCoroutine(this, id)()

    /** The address went off to be saved: the recipient sheet closes. */
    fun onAddressSubmitted() {
        mapState.value = AddressPageState.Hidden
    }

    /**
     * Unlike the other calls here, a failure is turned into text with extractErrorMessage rather
     * than error.message.
     */
    fun useThisLocation(model : CustomerAddressDataModel, request : WelroTraRequest) {
        viewModelScope.launch {
            val submitResult =
                useThisLocationUseCase.useThisLocation(model = model, request = request)

            // On success, addressPrecise and addressDataModel from the use case's result are
            // forwarded unchanged.
            submitResult.onSuccess { data ->
                _useLocationState.value = LocationDetectResult.LocationDetectSuccess(addressPrecise = data.addressPrecise ,addressDataModel = data.addressDataModel)
            }.onFailure { error ->
                _useLocationState.value = LocationDetectResult.LocationDetectFail(extractErrorMessage(error))
            }
        }
    }

}
