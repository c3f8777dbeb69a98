/*
 * Home screen view model that holds navigation, cart-count, snackbar, PIN and update state in
 * LiveData and StateFlow fields. Its init block starts the background work at construction:
 * location lookups, the cart count, FCM token registration, the force-PIN check and stream-token
 * forwarding. pushScreen keeps the route back stack and the home flag, and isTopLevelScreen reads
 * that stack. Several public vals are second references to the same LiveData objects, so a write
 * through either name is seen through both.
 */
package app.home.viewmodel

import analytics.branch.CleverTapWrapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.ViewComponentTracker
import app.campaign.api.CampaignApi
import app.campaign.api.CampaignConfigApi
import app.campaign.api.FirebaseTokenApi
import app.garlalia.token.ChatTokenFetcher
import app.prefs.AppPreferences
import app.state.AppUpdateState
import app.state.ResultState
import app.state.ResultState2
import app.cart.domain.CartRepository
import com.fendavel.shop.data.auth.pin.model.ForcePinDataModel
import com.fendavel.shop.data.notification.model.HomeSnackbarDataModel
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import customer.api.CustomerAddressApi
import extensions.launchCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import login.LoginRepository
import app.config.RemoteConfig
import session.UserSession
import util.orZero

/** The view model's other name in the home helpers. */
typealias CustomerHomeContainerViewModel = HomeScreenViewModel

class HomeScreenViewModel(
    val cartRepository: CartRepository,
    val customerDataRepository: CustomerAddressApi,
    val promoRepository: CampaignApi,
    val firebaseRepository: FirebaseTokenApi,
    val userSession: UserSession,
    val appPreference: AppPreferences,
    val remoteConfig: RemoteConfig,
    val registerFcmToClevertap: CleverTapWrapper,
    val streamTokenUseCase: ChatTokenFetcher,
    val voucherGimmickAnalytics: ViewComponentTracker,
    val loginRepository: LoginRepository,
    val onBoardingRepository: CampaignConfigApi,
    val versionName: String
): ViewModel() {

    /**
     * Because this is a var, vmAddressResult keeps the object assigned at construction, and a
     * later reassignment of stateLiveData does not reach it.
     */
    var stateLiveData = MutableLiveData<ResultState>(ResultState.Idle)
    val vmAddressResult = stateLiveData

    val isLoadingLiveData = MutableLiveData<Boolean>()
    val routeBackStack = MutableLiveData<List<String>>(emptyList())
    val isPaused = MutableLiveData<Boolean>()

    /**
     * Holds 0 until the IO coroutine in init posts the repository's cart count.
     */
    val pageCountLiveData = MutableLiveData(0)
    val pageCountAlias = pageCountLiveData

    val slottingLiveData = MutableLiveData<ResultState2>()
    val homeUiState = slottingLiveData

    private val snackbarLiveData = MutableLiveData<HomeSnackbarDataModel>()
    val snackbarData = snackbarLiveData

    /**
     * Set on every pushScreen call, true only when the pushed route is exactly "/home", and
     * exposed as isPopupDisplayed.
     */
    private val isHomeScreen = MutableLiveData<Boolean>()
    val isPopupDisplayed = isHomeScreen

    val isVisibleLiveData = MutableLiveData<Boolean>()
    val isPinCreated = isVisibleLiveData

    val ageUpdateLiveData = MutableLiveData<AppUpdateState>()
    val appUpdateState = ageUpdateLiveData

    /**
     * A StateFlow hands its current value to a new collector, so the initial (0.0, 0.0) pair is
     * itself sent to getLocation as "0.0", "0.0" when init starts collecting.
     */
    val currentLocation = MutableStateFlow(Pair(0.0, 0.0))

    init {
        viewModelScope.launchCoroutine {
            // flatMapLatest cancels the lookup still running for the previous pair when new
            // coordinates arrive, and the empty collect() runs the flows only for their side
            // effects.
            currentLocation
                .flatMapLatest { pair ->
                    customerDataRepository.getLocation(pair.first.toString(), pair.second.toString())
                }
                .collect()
        }

        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on the IO dispatcher, off the main thread.
            pageCountLiveData.postValue(cartRepository.getCartCount())
        }

        // A failed task or a null token returns early, so neither CleverTap nor
        // RegisterFirebaseTokenJob sees it.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            val token = task.result ?: return@addOnCompleteListener
            registerFcmToClevertap.register(token)
            viewModelScope.launch { RegisterFirebaseTokenJob(this@HomeScreenViewModel, task)(this) }
        }

        // Show the PIN bottom sheet again when remote config carries a newer timestamp
        if (getForcePinData().forceShow &&
            appPreference.getTimestampForcePin().toLong() < getForcePinData().timestamp.toLong()
        ) {
            // Saving the remote timestamp makes the check false on later starts until remote
            // config raises it again. For example, stored 100 and remote 200 shows the sheet and
            // stores 200, and on the next start 200 < 200 is false.
            appPreference.setBottomSheetPinStatus(true)
            appPreference.saveTimestampForcePin(getForcePinData().timestamp)
        }

        viewModelScope.launchCoroutine {
            // Only pairs whose first value is true and whose token string is non-empty are
            // forwarded to the chat token fetcher.
            userSession.currentStreamTokenFlow.collect {
                if (it.first && it.second.isNotEmpty()) {
                    streamTokenUseCase.setToken(originalToken = it.second)
                }
            }
        }
    }

    /**
     * Any Throwable raised while parsing the remote JSON yields a default ForcePinDataModel(). The
     * init check calls this up to three times, re-reading and re-parsing each time.
     */
    private fun getForcePinData(): ForcePinDataModel {
        val data = remoteConfig.getRemoteConfigString("rc_buyer_force_show_popup_pin")
        return try {
            Gson().fromJson(data, ForcePinDataModel::class.java)
        } catch (_: Throwable) {
            ForcePinDataModel()
        }
    }

    /**
     * Restores the snackbar saved under "snackbar_data", and falls back to an empty model when the
     * read yields nothing.
     */
    fun restoreSnackbar() {
        snackbarLiveData.value =
            appPreference.getObject(HomeSnackbarDataModel::class.java, "snackbar_data").getOrNull()
            ?: HomeSnackbarDataModel()
    }

    /**
     * A null back stack counts as size 0, so this is true only when exactly one route is stacked.
     */
    fun isTopLevelScreen() = routeBackStack.value?.size.orZero() == 1

    /**
     * The home flag is updated before the duplicate check, and a route equal to the current top is
     * not stacked again. For example, ["/home"] stays the same after pushing "/home" and becomes
     * ["/home", "/cart"] after pushing "/cart".
     */
    fun pushScreen(screen: String) {
        isHomeScreen.value = screen == "/home"
        val screens = routeBackStack.value?.toMutableList()
        if (screens?.lastOrNull() != screen) {
            screens?.add(screen)
            routeBackStack.value = screens?.toList()
        }
    }
}
