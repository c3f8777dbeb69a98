/*
 * Holds the state of the address search screen: it debounces typed text into place searches,
 * reverse-geocodes coordinates, saves and selects addresses, and fills the address form.
 * Construction launches separate coroutines that load the current user status and location
 * instructions, and one that passes a fresh autocomplete session token to
 * SearchPlaceSaveSessionToken. Results reach the screen only through the LiveData and StateFlow
 * fields. Helper coroutine classes such as DeleteAddressCoroutine read the repositories and write
 * these fields directly, so those members are public. Analytics events go through BranchTracker
 * with the injected event tracker.
 */
package app.galdatro.place

import welrotra.bottomsheet.AddressPageState
import analytics.CommonPropertyModel
import analytics.branch.BranchTracker
import app.analytics.events.ClickComponentEvent
import app.analytics.events.RegistrationEventTracker
import app.analytics.events.ScreenOpenEvent
import app.analytics.events.TrackClickEvent
import app.map.saveaddress.SaveAddressUseCase
import app.galdatro.saveaddress.SearchLocationUseCase
import app.errors.extractErrorMessage
import app.prefs.AppPreferences
import app.result.AddressListResult
import app.result.AddressResult
import app.result.AddressStatusResult
import app.result.CustomerInfoResult
import app.result.GenericResult
import app.result.LocationInstructionsResult
import app.result.LoginResult
import app.result.PermissionState
import app.result.ProfileResult
import app.result.SaveAddressResult
import app.routing.ScreenUtils
import app.util2.NameFormatter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.location.network.model.response.toCustomerAddressDataModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import customer.api.CustomerAddressApi
import dagger.hilt.android.lifecycle.HiltViewModel
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import location.service.LocationApi
import session.UserSession

@HiltViewModel
class SearchPlaceViewModel @Inject constructor(
    val customerDataRepository: CustomerAddressApi,
    val locationRepository: LocationApi,
    val userSession: UserSession,
    val appPreference: AppPreferences,
    val addressAnalytics: RegistrationEventTracker,
    val saveAddressUseCase: SaveAddressUseCase,
    val searchLocationUseCase: SearchLocationUseCase

) : ViewModel() {
    val isLoading = MutableStateFlow(false)
    /**
     * Text typed by the user, watched by the search pipeline set up in init.
     */
    val searchQuery = MutableStateFlow("")
    private val lastLocation = MutableLiveData<LatLng?>(null)
    private val selectedAddress = MutableLiveData<CustomerAddressDataModel?>()
    /**
     * Read-only view of selectedAddress, so only this view model changes the selection, through
     * applyFirstAddress.
     */
    val selectedAddressExposed = selectedAddress as LiveData<CustomerAddressDataModel?>
    /**
     * Starts Idle and becomes Loaded only through updateAddressForm.
     */
    val addressFormState = MutableLiveData<AddressPageState>(AddressPageState.Idle)
    /**
     * Reset to Loading each time a non-blank settled query starts a search.
     */
    val loadingState = MutableStateFlow<PlaceSearchState>(PlaceSearchState.Loading)
    /**
     * Starts Loading; saveAddress sets it to Idle after any successful result and to Fail with the
     * message on error.
     */
    val saveState = MutableLiveData<GenericResult>(GenericResult.Loading)
    /**
     * Written by DeleteAddressCoroutine with Success, or with Fail and the extracted error
     * message.
     */
    val deleteState = MutableLiveData<LoginResult>(LoginResult.Loading)
    /**
     * Set by reverseGeocode only on success, with the address flagged isInitial; a failure leaves
     * it unchanged.
     */
    val reverseGeocodeState = MutableLiveData<AddressListResult>(AddressListResult.Idle)
    val placeSearchState = MutableStateFlow<SearchPlaceResult>(SearchPlaceResult.Empty)
    /**
     * Private counterpart of reverseGeocodeState that also records Idle while a lookup runs and
     * Fail on error.
     */
    private val reverseGeocodeResult = MutableLiveData<AddressResult>(AddressResult.Loading)
    private val permissionState = MutableStateFlow<PermissionState?>(PermissionState.Initial)
    private val selectedPlace = MutableLiveData<ProfileResult>(ProfileResult.Loading)
    private val previousPlace = MutableLiveData<ProfileResult>(ProfileResult.Loading)
    /**
     * Copied into the form by updateAddressForm, so the form gets whatever value it holds at that
     * call.
     */
    val currentLocationState = MutableStateFlow<LocationInstructionsResult>(LocationInstructionsResult.Loading)
    private val sessionToken = MutableStateFlow<CustomerInfoResult>(CustomerInfoResult.Loading)
    /**
     * The running search, kept so that a newer query can cancel it; null until the first search.
     */
    private var searchJob: Job? = null

    init {
        val isSuccess = MutableLiveData<AddressStatusResult>(AddressStatusResult.Done)
        val currentUserStatus = MutableStateFlow<BooleanStateSetter?>(BooleanStateSetter.Initial)
        // Each startup fetch gets its own coroutine, so a slow one doesn't hold up the others.
        viewModelScope.launch { FetchCurrentUserStatusCoroutine(this@SearchPlaceViewModel).run() }
        currentLocationState.value = LocationInstructionsResult.Loading
        viewModelScope.launch { FetchLocationInstructionCoroutine(this@SearchPlaceViewModel).run() }
        // A new autocomplete session token for each view model, converted to text before it is
        // passed on.
        val sessionTokenValue = AutocompleteSessionToken.newInstance().toString()
        viewModelScope.launch { SearchPlaceSaveSessionToken(this@SearchPlaceViewModel, sessionTokenValue).run() }

        // Searches once the query has stayed unchanged for 500 ms; blank queries are skipped
        searchQuery
            .debounce(500)
            .distinctUntilChanged()
            .onEach { searchText ->
                if(!searchText.isBlank())
                {
                    // distinctUntilChanged means the same settled text twice in a row searches
                    // only once; otherwise the screen is switched to loading before the new search
                    // starts.
                    loadingState.value = PlaceSearchState.Loading
                    // Cancels the previous search so that an older query stops instead of
                    // finishing after the newer one; for example, typing "ba", pausing, then
                    // typing "bar" cancels the "ba" search if it is still running.
                    searchJob?.cancel()
                    // The new job is stored so that the next settled query can cancel it.
                    searchJob = viewModelScope.launch {
                        ScreenUtils.launchFlowCollection(this) {
                            SearchPlacesCoroutine(this@SearchPlaceViewModel, searchText).run()
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    // ── Analytics ────────────────────────────────────────────────────────────

    private fun trackInputAddress(entryPoint: String?) {
        // Only the SET_ADDRESS_ADD_ADDRESS entry point counts as the profile page; any other
        // value, null included, is reported as the address page with an empty screen name.
        val context = if (entryPoint == "SET_ADDRESS_ADD_ADDRESS")
            "profile page" else "address page"
        val screenName = if (entryPoint == "SET_ADDRESS_ADD_ADDRESS")
            "profile page" else ""

        // locationId comes from the session's stored address and may be null; a userId that isn't
        // numeric becomes null instead of throwing.
        val event = CommonPropertyModel(
            event = "input_address",
            eventCategory = context,
            eventAction = "click save address",
            eventLabel = "",
            locationId = userSession.getCustomerAddress()?.locationId,
            screenName = screenName,
            userId = userSession.userId.toIntOrNull()
        )
        BranchTracker.logEvent(addressAnalytics.collectiveAnalytics, "input_address", event = TrackClickEvent(event))
    }

    /**
     * Selects the first address and hands it to SaveSelectedAddressCoroutine; an empty list
     * changes nothing.
     */
    private fun applyFirstAddress(copy: List<CustomerAddressDataModel>) {
        val first = copy.firstOrNull() ?: return
        // Set before the save coroutine starts, so observers see the selection while saving is
        // still running.
        selectedAddress.value = first
        viewModelScope.launch { SaveSelectedAddressCoroutine(first, this@SearchPlaceViewModel).run() }
    }

    /**
     * Sends a click_component event for the pencil button, with the place id as the label.
     */
    fun trackSearchPencilClick(placeId: String?) {
        val event = CommonPropertyModel(
            eventCategory = "search address page",
            eventAction = "click pencil button",
            eventLabel = placeId,
            locationId = userSession.getCustomerAddress()?.locationId,
            screenName = "search address",
            userId = userSession.userId.toIntOrNull()
        )
        BranchTracker.logEvent(addressAnalytics.collectiveAnalytics, "click_component", event = ClickComponentEvent(event))
    }

    /**
     * Looks up the address at a coordinate, sending both numbers as strings with a fixed source
     * tag; for example, (1.5, 2.25) is sent as "1.5" and "2.25".
     */
    fun reverseGeocode(latitude: Double, longitude: Double) {
        // Cleared to Idle as soon as a new lookup starts, before any result arrives.
        reverseGeocodeResult.value = AddressResult.Idle
        viewModelScope.launch {
            locationRepository.reverseGeocodeDetailed(
                latitude.toString(),
                longitude.toString(),
                "DeliverAddressSearch"
            ).onSuccess {
                reverseGeocodeResult.value = AddressResult.Success(it.toCustomerAddressDataModel())
                // The list state gets its own converted copy flagged isInitial, while
                // reverseGeocodeResult keeps the unflagged model.
                reverseGeocodeState.value = AddressListResult.Success(
                    it.toCustomerAddressDataModel().copy(isInitial = true)
                )
            }.onFailure {
                reverseGeocodeResult.value = AddressResult.Fail(extractErrorMessage(it))
            }
        }
    }

    /**
     * Persists the address and branches on the result type: Loading sends login, subscription and
     * registration tracking, Initial or Idle log input_address, and Done selects and saves this
     * address.
     */
    fun saveAddress(
        isPrimary: Boolean,
        customerAddressDataModel: CustomerAddressDataModel,
        entryPoint: String
    ) {
        ScreenUtils.launchFlowCollection(viewModelScope) {
            saveAddressUseCase.persistAddress(
                customerAddressDataModel,
                isPrimary
            ).onSuccess {
                when (it) {
                    is SaveAddressResult.Loading -> {
                        val event = CommonPropertyModel(
                            eventCategory = "login",
                            eventAction = "input location",
                            eventLabel = "",
                            locationId = userSession.getCustomerAddress()?.locationId,
                            userId = userSession.userId.toIntOrNull()
                        )
                        BranchTracker.logEvent(
                            addressAnalytics.collectiveAnalytics,
                            "input_address",
                            event = ScreenOpenEvent(event)
                        )
                        val locationId = customerAddressDataModel.locationId.toString()
                        val branchUniversalObject = BranchUniversalObject()
                        val contentMetadata = ContentMetadata()
                        // Attaches the stored analytics client id, so the subscription and
                        // registration calls carry it.
                        contentMetadata.customMetadata.put("google_analytics_client_id", appPreference.googleAnalyticsClientId)
                        branchUniversalObject.setContentMetadata(contentMetadata)
                        addressAnalytics.trackSubscription(
                            branchUniversalObject,
                            locationId,
                            userSession.userId,
                            appPreference.instanceId
                        )
                        addressAnalytics.trackRegistration(
                            branchUniversalObject,
                            locationId,
                            userSession.userId,
                            appPreference.instanceId
                        )
                    }
                    is SaveAddressResult.Initial, is SaveAddressResult.Idle -> trackInputAddress(entryPoint)
                    is SaveAddressResult.Done -> applyFirstAddress(listOf(customerAddressDataModel))
                }
                // Set to Idle after every successful result, whichever branch ran.
                saveState.value = GenericResult.Idle
            }.onFailure {
                saveState.value = GenericResult.Fail(extractErrorMessage(it))
            }
        }
    }

    /**
     * Fills the form from the address, replacing fullName with the user's formatted first and last
     * name and giftNotes with the phone number, or with empty text when that is null; the form is
     * marked as not needing a fetch.
     */
    fun updateAddressForm(customerAddressDataModel: CustomerAddressDataModel, currentUserData: CustomerInfo) {
        addressFormState.value = AddressPageState.Loaded(
            customerAddressDataModel.copy(
                fullName = NameFormatter.fullName(
                    currentUserData.firstName,
                    currentUserData.lastName
                ),
                giftNotes = currentUserData.phoneNumber ?: ""
            ),
            currentLocationState = currentLocationState.value,
            isFetchNeeded = false
        )
    }
}
