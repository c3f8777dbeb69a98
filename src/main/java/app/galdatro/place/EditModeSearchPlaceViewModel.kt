/*
 * Backs the edit-mode place search screen. Typed queries are debounced into cancellable searches,
 * a chosen place or map point is resolved into a full address, and that address is then saved as
 * an initial address or as an update. placeDetailState is the shared cache: reverseGeocode and
 * getPlaceDetailById fill it. The save methods only save when it holds a Success with the same
 * placeId, and otherwise fetch details first. Runner classes are handed this view model and write
 * into its public state holders.
 */
package app.galdatro.place

import welrotra.bottomsheet.AddressPageState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.RegistrationEventTracker
import app.galdatro.saveaddress.AddInitialAddressUseCase
import app.galdatro.saveaddress.SearchLocationUseCase
import app.galdatro.saveaddress.SendRecipientAddressUseCase
import app.errors.extractErrorMessage
import app.prefs.AppPreferences
import app.result.AddressListResult
import app.result.AddressResult
import app.result.AddressSaveResult
import app.result.CustomerInfoResult
import app.result.GenericResult
import app.result.LocationInstructionsResult
import app.result.ProfileResult
import app.result.SelectedPlaceResult
import app.routing.ScreenUtils
import session.UserSession
import app.util2.FullNameUtils
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.location.network.model.response.toCustomerAddressDataModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import customer.api.CustomerAddressApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import location.service.LocationApi

@HiltViewModel
class EditModeSearchPlaceViewModel @Inject constructor(
    private val customerDataRepository: CustomerAddressApi,
    private val locationRepository: LocationApi,
    private val userSession: UserSession,
    private val addressAnalytics: RegistrationEventTracker,
    private val addInitialAddressUseCase: AddInitialAddressUseCase,
    private val sendRecipientAddressUseCase: SendRecipientAddressUseCase,
    private val appPreference: AppPreferences,
    private val searchLocationUseCase: SearchLocationUseCase,
) : ViewModel() {

    val searchFocused = MutableStateFlow(false)
    private val searchText = MutableStateFlow("")
    /**
     * Starts as null. postValue lets callers on any thread set the point.
     */
    val selectedLatLng = MutableLiveData<LatLng?>(null)
    private val customerAddressState = MutableStateFlow(CustomerAddressDataModel())
    val addressFormState = MutableLiveData<AddressPageState>(AddressPageState.Initial)
    val searchPlaceState = MutableStateFlow<PlaceSearchState>(PlaceSearchState.Loading)
    val addInitialAddressState = MutableLiveData<GenericResult>(GenericResult.Loading)
    val addressSaveState = MutableLiveData<AddressSaveResult>(AddressSaveResult.Done)
    val mapState = MutableStateFlow<PinTitleCoroutine>(PinTitleCoroutine.Dismiss)
    /**
     * Its Success value is what both save paths compare placeIds against.
     */
    val placeDetailState = MutableLiveData<AddressListResult>(AddressListResult.Idle)
    val reverseGeocodeState = MutableLiveData<AddressResult>(AddressResult.Idle)
    val selectedPlaceState = MutableStateFlow<SelectedPlaceResult>(SelectedPlaceResult.Initial)
    val submitState = MutableLiveData<ProfileResult>(ProfileResult.Loading)
    private val booleanState = MutableStateFlow<BooleanStateSetter>(BooleanStateSetter.Idle)
    val searchSelectionState = MutableStateFlow<LocationInstructionsResult>(LocationInstructionsResult.Loading)
    val confirmState = MutableLiveData<ProfileResult>(ProfileResult.Loading)
    val placeState = MutableStateFlow<CustomerInfoResult>(CustomerInfoResult.Loading)
    /**
     * Cancelled before each new query launches, so only the newest query's search keeps running.
     */
    private var searchJob: Job? = null


    init {
        // Both loading states are set before their runners launch, so observers see Loading rather
        // than an earlier value.
        placeState.value = CustomerInfoResult.Loading

        viewModelScope.launch {
            FetchCurrentUserStatusRunner(viewModel = this@EditModeSearchPlaceViewModel).startCurrentUserRetrieval()
        }

        searchSelectionState.value = LocationInstructionsResult.Loading

        viewModelScope.launch {
            FetchLocationInstructionRunner(viewModel = this@EditModeSearchPlaceViewModel).fetchLocationInstructions()
        }

        // Starts the first autocomplete session as soon as the view model exists.
        refreshSessionToken()

        // Waits for 500 ms of quiet: typing "caf" and then "cafe" within that window emits only
        // "cafe". distinctUntilChanged then drops a repeat of the same settled query.
        searchText
            .debounce(500)
            .distinctUntilChanged()
            .onEach { query ->
                if (query.isBlank()) return@onEach
                // A blank query returns early above and leaves searchPlaceState unchanged.
                // Otherwise the state shows Loading while the search runs.
                searchPlaceState.value = PlaceSearchState.Loading
                searchJob?.cancel()
                searchJob = ScreenUtils.launchFlowCollection(
                    viewModelScope,
                    SearchLocationEditRunner(
                        viewModel = this@EditModeSearchPlaceViewModel,
                        nonce = query,
                    ),
                )
            }.launchIn(viewModelScope)
    }

    /**
     * Saves through addInitialAddressUseCase only once details for this placeId are cached. The
     * saved model keeps the caller's other fields and takes its coordinates and address parts from
     * the cached detail. On a mismatch it only fetches details.
     */
    fun updateCustomerAddress(model: CustomerAddressDataModel) {
        val placeDetailResponse = placeDetailState.value
        if (placeDetailResponse is AddressListResult.Success && placeDetailResponse.customerAddressDataModel.placeId == model.placeId) {
            placeDetailResponse.customerAddressDataModel.apply {
                val updatedModel = model.copy(
                    latitude = latitude,
                    longitude = longitude,
                    city = city,
                    province = province,
                    district = district,
                    subDistrict = subDistrict,
                    zip = zip,
                    address = address,
                )
                viewModelScope.launch {
                    addInitialAddressUseCase(updatedModel)
                        .onSuccess {
                            addInitialAddressState.value = GenericResult.Idle
                        }.onFailure {
                            addInitialAddressState.value = GenericResult.Fail(it.message.orEmpty())
                        }
                }
            }
        } else {
            // When EditModeSearchPlaceStateObserver receives the fetched Success, it calls
            // submitAddress again, and this time the placeId matches the cache.
            getPlaceDetailById(model)
        }
    }

    /**
     * Each call creates a new Places autocomplete session token and stores it through a runner.
     */
    fun refreshSessionToken() {
        val sessionToken = AutocompleteSessionToken.newInstance().toString()
        viewModelScope.launch {
            SaveSessionTokenRunner(viewModel = this@EditModeSearchPlaceViewModel, sessionToken = sessionToken).saveSessionToken()
        }
    }

    fun getPlaceDetailById(model: CustomerAddressDataModel) {
        // Clears the cache first, so an earlier Success for another place is not treated as this
        // one.
        placeDetailState.postValue(AddressListResult.Idle)
        viewModelScope.launch {
            val result = locationRepository.getPlaceDetail(model.placeId, userSession.getCustomerId(), "BottomSheetDeliverAddressSearch")
            result.onSuccess {
                val placeDetail = it.toCustomerAddressDataModel()

                // Only location fields come from the fetched detail. The name, phone and other
                // caller fields stay as they were passed.
                val updatedPost = model.copy(
                    latitude = placeDetail.latitude,
                    longitude = placeDetail.longitude,
                    city = placeDetail.city,
                    province = placeDetail.province,
                    district = placeDetail.district,
                    subDistrict = placeDetail.subDistrict,
                    zip = placeDetail.zip,
                    address = placeDetail.address,
                    placeId = model.placeId
                )

                // isWithoutAddress is false here, unlike the reverse-geocode result.
                placeDetailState.value = AddressListResult.Success(updatedPost.copy(isWithoutAddress = false))
                // A Places autocomplete session ends with a details request, so a fresh token is
                // started for the next search.
                refreshSessionToken()
            }.onFailure {
                placeDetailState.postValue(AddressListResult.Fail(it.message.orEmpty()))
            }
        }
    }

    fun getCustomerAddressState() = customerAddressState
    fun getSearchText(): StateFlow<String> = searchText
    /**
     * Coordinates are sent as strings. A success updates both reverseGeocodeState and the
     * placeDetailState cache.
     */
    fun reverseGeocode(lat: Double, long: Double) {
        reverseGeocodeState.value = AddressResult.Loading
        viewModelScope.launch {
            val result = locationRepository.reverseGeocodeDetailed(lat.toString(), long.toString(), "DeliverAddressSearch")

            result.onSuccess {
                reverseGeocodeState.value = AddressResult.Success(it.toCustomerAddressDataModel())
                // Flagged isWithoutAddress = true. Its placeId comes from the geocode result, so a
                // later save for a model with that placeId reuses this detail.
                placeDetailState.value = AddressListResult.Success(it.toCustomerAddressDataModel().copy(isWithoutAddress = true))
            }.onFailure {
                reverseGeocodeState.value = AddressResult.Fail(it.extractErrorMessage())
            }
        }
    }

    /**
     * New buyers always use updateCustomerAddress. When the current address is the default, a
     * model with id 0 on a location that is not VM (null counts as not VM) is added as an initial
     * address, and any other model is updated. All remaining cases use updateCustomerAddress.
     */
    fun submitAddress(customerAddressDataModel: CustomerAddressDataModel) {
        when {
            userSession.getCurrentUser()?.isNewBuyer == true -> {
                updateCustomerAddress(customerAddressDataModel)
            }
            userSession.getCurrentAddress()?.isDefaultAddress == true -> {
                if (customerAddressDataModel.id == 0 && userSession.getCurrentAddress()?.isLocationTypeVm != true) {
                    updatePlaceDetailForSubmit(customerAddressDataModel, isInitialAddress = true)
                } else {
                    // submitState is reset to Loading only on the update path.
                    submitState.value = ProfileResult.Loading
                    updatePlaceDetailForSubmit(customerAddressDataModel, isInitialAddress = false)
                }
            }
            else -> updateCustomerAddress(customerAddressDataModel)
        }
    }

    /**
     * Uses the same cache check as updateCustomerAddress, but saves through
     * AddInitialAddressCoroutine or UpdateCustomerAddressCoroutine. On a cache miss the
     * isInitialAddress choice is dropped and only details are fetched. submitAddress picks the
     * path again on its next run.
     */
    private fun updatePlaceDetailForSubmit(customerAddressDataModel: CustomerAddressDataModel, isInitialAddress: Boolean) {
        val placeDetailResponse = placeDetailState.value
        if (placeDetailResponse is AddressListResult.Success && placeDetailResponse.customerAddressDataModel.placeId == customerAddressDataModel.placeId) {
            placeDetailResponse.customerAddressDataModel.apply {
                val updatedModel = customerAddressDataModel.copy(
                    latitude = latitude,
                    longitude = longitude,
                    city = city,
                    province = province,
                    district = district,
                    subDistrict = subDistrict,
                    zip = zip,
                    address = address,
                )
                if (isInitialAddress) {
                    addInitialAddressState.value = GenericResult.Loading
                    viewModelScope.launch {
                        AddInitialAddressCoroutine(
                            viewModel = this@EditModeSearchPlaceViewModel,
                            model = updatedModel
                        ).addAddress()
                    }
                } else {
                    viewModelScope.launch {
                        UpdateCustomerAddressCoroutine(
                            viewModel = this@EditModeSearchPlaceViewModel,
                            model = updatedModel
                        ).updateAddress()
                    }
                }
            }
        } else {
            getPlaceDetailById(customerAddressDataModel)
        }
    }

    /**
     * Fills the form with the user's full name and phone (empty if null) and disables editing. The
     * instruction state is copied as it is at call time.
     */
    fun emitCustomerAddressResult(model: CustomerAddressDataModel, currentUserData: CustomerInfo) {
        addressFormState.value =
            AddressPageState.Form(
                model = model.copy(
                    receiverName = FullNameUtils.getFullName(currentUserData.firstName, currentUserData.lastName),
                    receiverPhone = currentUserData.phoneNumber.orEmpty()
                ),
                instructionState = searchSelectionState.value,
                isEditDetailsEnabled = false
            )
    }
}
