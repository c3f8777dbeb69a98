/*
 * Holds a login screen's state as LiveData and fills it from the campaign APIs. Creating the view
 * model runs the config API's feature check and then loads campaign text into pwpListState.
 * getAppVersion and getProminentDisclosure run only when called. Each public LiveData is a view of
 * a backing MutableLiveData, and some internal getters hand out the same instances. Work runs in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package app.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsHolder
import app.analytics.events.OtpAnalyticsSender
import attributes.AuthAttributesUtility
import app.campaign.api.CampaignConfigApi
import app.campaign.api.CampaignTextApi
import app.dispatchers.BaseDispatchers
import app.login2.ProminentDisclosureState
import app.onboarding.otp.RequestOtpUseCase
import app.prefs.AppPreferences
import auth.pin.repository.PinRepository
import kotlinx.coroutines.launch

class CustomerLoginViewModel(
    internal val baseDispatchers: BaseDispatchers,
    internal val requestOtpUseCase: RequestOtpUseCase,
    private val loginRepository: CampaignTextApi,
    internal val onBoardingRepository: CampaignConfigApi,
    internal val pinRepository: PinRepository,
    internal val loginAnalytics: AnalyticsHolder,
    internal val otpAnalytics: OtpAnalyticsSender,
    internal val appPreference: AppPreferences,
    private val authAttributesUtility: AuthAttributesUtility,
    private val versionName: String,
) : ViewModel() {

    private val unusedLiveData = MutableLiveData<Any>()
    internal val eligibleLoadingState = MutableLiveData(false)
    /**
     * Public name for the same instance as eligibleLoadingState, typed as MutableLiveData so
     * outside code can also set it.
     */
    val eligibleLoading: MutableLiveData<Boolean> = eligibleLoadingState
    private val pwpListStateValue = MutableLiveData<LoginNavEvent>(LoginNavEvent.Idle)
    /**
     * Starts as Idle and is changed only by loadCampaignText.
     */
    val pwpListState: LiveData<LoginNavEvent> = pwpListStateValue
    internal val ineligibleLoadingState = MutableLiveData(false)
    /**
     * Each read returns ineligibleLoadingState itself, so writes through it reach observers of
     * ineligibleLoading.
     */
    internal val mutableShowIneligibleLoading get() = ineligibleLoadingState
    val ineligibleLoading: LiveData<Boolean> = ineligibleLoadingState
    internal val promptVisibleState = MutableLiveData(false)
    val promptVisible: MutableLiveData<Boolean> = promptVisibleState
    internal val mutableShowPromptError get() = promptVisibleState
    internal val refundStateValue = MutableLiveData<PhoneInputEvent>()
    val refundState: LiveData<PhoneInputEvent> = refundStateValue
    /**
     * Holds no value until getAppVersion gets its first result, and no Loading state is ever
     * posted to it.
     */
    private val appUpdateStateValue = MutableLiveData<AppUpdateState>()
    val appUpdateState: LiveData<AppUpdateState> = appUpdateStateValue
    /**
     * Declared var, so assigning a new instance would leave observers of the old one without
     * updates.
     */
    var prominentDisclosureState = MutableLiveData<ProminentDisclosureState>()
    private val disclosureShownValue = MutableLiveData(false)
    val disclosureShown: MutableLiveData<Boolean> = disclosureShownValue

    /** True when the screen was opened with its guest button removed. */
    val loginAvailable = MutableLiveData(false)

    /** The login-screen tracker the guest button reports to. */
    internal val loginTracker get() = loginAnalytics

    init {
        // The feature check's result is discarded, and loadCampaignText starts only after that
        // call returns.
        viewModelScope.launch(baseDispatchers.immediate()) {
            onBoardingRepository.isFeatureEnabled()
            loadCampaignText()
        }

    }

    fun getAppVersion() {
        viewModelScope.launch {
            // postValue delivers on the main thread later, so several quick calls may leave
            // observers with only the last result.
            onBoardingRepository.checkAppUpdate(versionName)
                .onSuccess { appUpdateInfo ->
                    appUpdateStateValue.postValue(AppUpdateState.Success(appUpdateInfo))
                }.onFailure { error ->
                    appUpdateStateValue.postValue(AppUpdateState.Fail(error))
                }
        }
    }

    fun getProminentDisclosure() {
        viewModelScope.launch {
            // A failed lookup sets neither LiveData. A visible result sets the sheet synchronously
            // with value, which needs the main thread; otherwise disclosureShown is posted true.
            onBoardingRepository.getAppUpdateState().onSuccess { appUpdate ->
                if (appUpdate.isVisible) {
                    prominentDisclosureState.value = ProminentDisclosureState.ShowSheet(appUpdate)
                } else {
                    disclosureShownValue.postValue(true)
                }
            }
        }
    }

    private fun loadCampaignText() {
        viewModelScope.launch(baseDispatchers.immediate()) {
            loginRepository.getCampaignText()
                .onSuccess {
                    // A null response or an empty title gives Idle, and the title "Spring Sale"
                    // gives ShowError("Spring Sale"). A failure gives NavigateTo with the error
                    // message, or an empty string when there is none.
                    val title = it?.title.orEmpty()
                    if (title.isEmpty()) {
                        pwpListStateValue.value = LoginNavEvent.Idle
                    } else {
                        pwpListStateValue.value = LoginNavEvent.ShowError(title)
                    }
                }.onFailure { error ->
                    pwpListStateValue.value = LoginNavEvent.NavigateTo(
                        error.message ?: ""
                    )
                }
        }
    }
}
