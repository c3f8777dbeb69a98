package auth.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.analytics.events.CollectiveAnalyticsHolder3
import app.analytics.events.OtpAnalyticsSender
import app.onboarding2.FetchUserStatusUseCase
import app.otp.OtpSmsUseCase
import app.otp.OtpWhatsAppUseCase
import app.prefs.AppPreferences
import analytics.CommonPropertyModel
import auth.pin.repository.PinRepository
import app.domain.OrderHistoryDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import attributes.AuthAttributesUtility
import session.UserSession
import app.dispatchers.BaseDispatchers

class OtpViewModel(
    internal val baseDispatcher: BaseDispatchers,
    internal val customerOtpValidateUseCase: OrderHistoryDataSource,
    internal val requestOtpWaUseCase: OtpWhatsAppUseCase,
    internal val requestOtpSmsUseCase: OtpSmsUseCase,
    internal val userSession: UserSession,
    internal val homeAnalytics: CollectiveAnalyticsHolder3,
    internal val otpAnalytics: OtpAnalyticsSender,
    internal val preference: AppPreferences,
    internal val otpFetchUserStatusUseCase: FetchUserStatusUseCase,
    internal val pinRepository: PinRepository,
    internal val authAttributesUtility: AuthAttributesUtility
) : ViewModel() {

    /**
     * The screen starts in Loading until something else replaces the state.
     */
    internal val mutableUiState: MutableStateFlow<UiState> =
        MutableStateFlow(UiState.Loading)
    val uiState: MutableStateFlow<UiState> = mutableUiState

    /**
     * The event action is read from otpChannel when this runs, so it reports whichever channel is
     * stored at that moment.
     */
    fun trackOtpRequest(source: String) {
        otpAnalytics.requestOtp(
            trackingContext = CommonPropertyModel(
                screenName = "otp_request",
                screenCat = "login",
                eventCategory = "otp request",
                eventAction = otpChannel,
                section = "login",
                position = 0
            ),
            phoneNumber = source
        )
    }
    val navigation: MutableLiveData<NavigationEvent> =
        MutableLiveData<NavigationEvent>()

    internal val uiEvent: MutableLiveData<OtpUiEvent> =
        MutableLiveData<OtpUiEvent>()

    val errorMessage: MutableLiveData<String> = MutableLiveData<String>()

    internal val mutableLoading = MutableLiveData<Boolean>()
    val isLoading: MutableLiveData<Boolean> = mutableLoading

    /**
     * Starts as the WhatsApp label to match the default channel emitted in init.
     */
    internal var otpChannel: String = "otp via whatsapp"

    /** Where the sign-in started, sent as the login event's label. */
    internal var screenSource: String = ""

    /** The code read from the incoming OTP SMS. */
    internal val smsCode: MutableLiveData<String> = MutableLiveData<String>()

    init {
        // WhatsApp is the default OTP channel
        uiEvent.value =
            OtpUiEvent.ShowOtpType(
                OtpType.Whatsapp
            )
    }

    /** Checks the OTP put in the validator's params; the outcome arrives on [navigation]. */
    fun validateOtp(otpValidator: OrderHistoryDataSource) {
        viewModelScope.launch { ValidateOtpSuspend(otpValidator, this@OtpViewModel) }
    }

    /** Sets a new PIN with the OTP (forgotten PIN); the outcome arrives on [navigation]. */
    fun validateOtpAndPin(otp: String, pin: String, confirmPin: String, phoneNumber: String) {
        viewModelScope.launch { OtpForgetPinSuspend(this@OtpViewModel, otp, pin, confirmPin, phoneNumber) }
    }

    /** Sends a new OTP by WhatsApp to the number in the use case's params. */
    fun regenerateWa() {
        viewModelScope.launch { RegenerateWaOtpSuspend(this@OtpViewModel) }
    }

    /** Sends a new OTP by SMS to the number in the use case's params. */
    fun regenerateSms() {
        viewModelScope.launch { RegenerateSmsOtpSuspend(this@OtpViewModel) }
    }
}
