/*
 * Holds the main shop screen's injected repositories and the session state flows that its
 * extension functions read and write. Creating it starts a remote config fetch, sends the device
 * fingerprint once the Firebase installation id task completes, and stores the tracked
 * user-experience value in the session. The Koin module in the companion object builds it from
 * injected dependencies.
 */
package app.firebase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.campaign.api.CampaignConfigApi
import app.cart.domain.CartRepository
import app.chat.usecase.ChatRepositoryHolder
import app.config.RemoteConfig
import app.dispatchers.BaseDispatchers
import app.behavior.BehavioralAttributesUtility
import app.device.DeviceFingerprintRepository
import logging.ErrorLogger
import app.payment.PaymentApi
import app.prefs.AppPreferences
import app.routing.ScreenUtils
import app.session2.LogoutEvent
import app.session2.SessionEvent
import app.ticker.contract.TickerRepository
import app.tracking.GetRCTrackingUserExperienceValueUseCase
import session.UserSession
import kotlinx.coroutines.flow.MutableStateFlow
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal class ShopMainViewModel(
    val userSession: UserSession,
    val onBoardingRepository: CampaignConfigApi,
    val preference: AppPreferences,
    private val remoteConfig: RemoteConfig,
    val paymentRepository: PaymentApi,
    val cartRepository: CartRepository,
    private val baseDispatcher: BaseDispatchers,
    val firebaseAnalytics: FirebaseAnalytics,
    private val tickerRepository: TickerRepository,
    val behavioralAttributesUtility: BehavioralAttributesUtility,
    val deviceFingerprintRepository: DeviceFingerprintRepository,
    val logoutChatUseCase: ChatRepositoryHolder,
    private val getRCTrackingUserExperienceValueUseCase: GetRCTrackingUserExperienceValueUseCase
) : ViewModel() {
    /**
     * Starts as Expired until a caller assigns a new value through either exposed property.
     */
    private val _selectedPaymentChannelState = MutableStateFlow<SessionEvent>(SessionEvent.Expired)
    /**
     * The public property and the getter both expose this same MutableStateFlow, so outside code
     * can write to it.
     */
    val selectedPaymentChannelState = _selectedPaymentChannelState
    val mutableSelectedPaymentChannelState get() = _selectedPaymentChannelState
    val appPreferences get() = preference
    val sessionManager get() = behavioralAttributesUtility
    /**
     * Public and mutable, because extension functions such as setUserSessionStatus assign to it;
     * it starts as Confirmed.
     */
    val _userSessionState = MutableStateFlow<LogoutEvent>(LogoutEvent.Confirmed)
    val userSessionState = _userSessionState

    init {
        viewModelScope.launch {
            // runCatching swallows any fetch or activate failure, so a remote config error does
            // not cancel viewModelScope.
            kotlin.runCatching {
                remoteConfig.fetchAndActivate().await()
            }
        }

        // addOnCompleteListener runs after the id task completes, whether it succeeds or fails, so
        // the fingerprint is sent in both cases.
        FirebaseInstallations.getInstance().id.addOnCompleteListener {
            sendDeviceFingerprint()
        }

        ScreenUtils.launchFlowCollection(scope = viewModelScope) {
            // If the use case throws, the exception is logged and nothing is saved to the session.
            kotlin.runCatching {
                getRCTrackingUserExperienceValueUseCase.invoke()
            }.onSuccess {
                userSession.saveUserExperience(it)
            }.onFailure {
                ErrorLogger.logException(it)
            }
        }
    }

    companion object {
        /**
         * Each get() resolves one constructor dependency from the Koin graph, and viewModel ties
         * the instance to the Android ViewModel lifecycle.
         */
        val ShopMainModule = module {
            viewModel {
                ShopMainViewModel(
                    userSession = get(),
                    onBoardingRepository = get(),
                    preference = get(),
                    remoteConfig = get(),
                    paymentRepository = get(),
                    cartRepository = get(),
                    baseDispatcher = get(),
                    firebaseAnalytics = get(),
                    tickerRepository = get(),
                    behavioralAttributesUtility = get(),
                    deviceFingerprintRepository = get(),
                    logoutChatUseCase = get(),
                    getRCTrackingUserExperienceValueUseCase = get()
                )
            }
        }
    }
}
