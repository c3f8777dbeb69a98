package auth.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.o0_2
import app.analytics.events.CollectiveAnalyticsHolder3
import app.analytics.events.OtpAnalyticsSender
import app.onboarding2.FetchUserStatusUseCase
import app.otp.OtpSmsUseCase
import app.otp.OtpWhatsAppUseCase
import app.prefs.AppPreferences
import analytics.CommonPropertyModel
import auth.pin.repository.PinRepository
import validation.OrderHistoryDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import attributes.AuthAttributesUtility
import session.UserSession
import app.dispatchers.BaseDispatchers

class OtpViewModel(
    private val baseDispatcher: BaseDispatchers,
    private val customerOtpValidateUseCase: OrderHistoryDataSource,
    private val requestOtpWaUseCase: OtpWhatsAppUseCase,
    private val requestOtpSmsUseCase: OtpSmsUseCase,
    private val userSession: UserSession,
    private val homeAnalytics: CollectiveAnalyticsHolder3,
    private val otpAnalytics: OtpAnalyticsSender,
    private val preference: AppPreferences,
    private val otpFetchUserStatusUseCase: FetchUserStatusUseCase,
    private val pinRepository: PinRepository,
    private val authAttributesUtility: AuthAttributesUtility
) : ViewModel() {

    /**
     * The screen starts in Loading until something else replaces the state.
     */
    private val mutableUiState: MutableStateFlow<OtpUiState> =
        MutableStateFlow(OtpUiState.Loading)
    val uiState: MutableStateFlow<OtpUiState> = mutableUiState

    /**
     * The event action is read from otpChannel when this runs, so it reports whichever channel is
     * stored at that moment.
     */
    fun trackOtpRequest(source: String) {
        otpAnalytics.requestOtp(
            model = CommonPropertyModel(
                screenName = "otp_request",
                screenCat = "login",
                eventCategory = "otp request",
                eventAction = otpChannel,
                section = "login",
                position = 0
            ),
            source = source
        )
    }
    val navigation: o0_2<NavigationEvent> =
        o0_2<NavigationEvent>()

    private val uiEvent: o0_2<OtpUiEvent> =
        o0_2<OtpUiEvent>()

    val errorMessage: o0_2<String> = o0_2<String>()

    private val mutableLoading = o0_2<Boolean>()
    val isLoading: o0_2<Boolean> = mutableLoading

    /**
     * Starts as the WhatsApp label to match the default channel emitted in init.
     */
    private var otpChannel: String = "otp via whatsapp"

    init {
        // WhatsApp is the default OTP channel
        uiEvent.j(
            OtpUiEvent.ShowOtpType(
                OtpType.Whatsapp
            )
        )
    }
}
