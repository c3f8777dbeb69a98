/*
 * Runs the OTP verification screen: OtpScreen is drawn from the OtpViewModel's LiveData, and its
 * callbacks are routed back into the view model. Three observers act on results. A successful
 * uiState starts a new session and opens the portal intent. GoToPinScreen returns RESULT_OK to the
 * caller. Each ShowOtpType event starts the SMS Retriever. The SMS receiver is built once in
 * onCreate, registered in onResume and unregistered in onPause, so the two calls stay paired. Each
 * callback sets fresh RequestParams on a use case before starting the request.
 */
package com.fendavel.shop.feature.onboarding.loginregister.otp.view.activity

import analytics.CommonPropertyModel
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.asLiveData
import auth.LoginMethod
import com.fendavel.shop.R
import com.fendavel.shop.core.ktutil.sms.AppSMSBroadcastReceiver
import app.otp.CustomerOtpValidateUseCaseImpl
import com.google.android.gms.auth.api.phone.SmsRetriever
import extension.showError
import java.util.UUID
import portal.PortalNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.otp2.OtpScreen
import session.SessionTracker
import onboarding.otp.OtpSmsListener
import tracking.UserTracker
import usecase.RequestParams
import app.util2.hideKeyboard
import app.util2.setLightStatusBar
import auth.otp.NavigationEvent
import auth.otp.OtpType
import auth.otp.OtpUiEvent
import auth.otp.OtpViewModel
import auth.otp.UiState
import auth.otp.fetchCurrentUserStatus

class CustomerOtpActivity : ComponentActivity() {
    /**
     * Built once in onCreate with an OtpSmsListener bound to this activity, then reused on every
     * resume.
     */
    private lateinit var smsReceiver: AppSMSBroadcastReceiver
    private lateinit var intentFilter: IntentFilter
    internal val viewModel: OtpViewModel by viewModel()

    private val router by inject<PortalNavigator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar()
        // Matches only SMS_RETRIEVED_ACTION broadcasts from the Play services SMS Retriever.
        intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        smsReceiver = AppSMSBroadcastReceiver().also {
            it.listener = OtpSmsListener(this)
        }

        with(viewModel) {
            // Runs on every onCreate, so a recreated activity logs the page-open event again, with
            // the login status read at that moment.
            otpAnalytics.collectCustomerLoginPageOpened(
                CommonPropertyModel(
                    event = "openScreen",
                    screenName = "login",
                    loggedInStatus = userSession.isLoggedIn()
                )
            )
        }

        setContent {
            // These initial values are shown until the LiveData emits. They do not reach the
            // observe callbacks below.
            val navigationEvent = viewModel.navigation.observeAsState(initial = NavigationEvent.GoBack)
            val otpChannelType = viewModel.uiEvent.observeAsState(initial = OtpUiEvent.ShowOtpType(OtpType.Whatsapp))
            val errorMessage = viewModel.errorMessage.observeAsState(initial = "")
            val isLoading = viewModel.isLoading.observeAsState(initial = false)
            // The phone number comes from the "ArgPhoneNumber" extra and becomes an empty string
            // when it is missing.
            OtpScreen(
                phoneNumber = intent?.getStringExtra("ArgPhoneNumber").orEmpty(),
                error = errorMessage.value,
                navigationEvent = navigationEvent.value,
                otpChannelType = otpChannelType.value,
                isLoading = isLoading.value,
                onPinTextChange = ::onPinTextChange,
                onBackPress = ::backToInputNumber,
                requestOtpWa = ::regenerateOtpWa,
                requestOtpSms = ::regenerateOtpSms
            )
        }

        // Bound to this activity's lifecycle. Only three event types act here; GoBack and any
        // others do nothing.
        viewModel.navigation.observe(this) {
            when (it) {
                is NavigationEvent.GoToHomeScreen -> {
                    // Refreshes the user status and records OTP as the login method.
                    viewModel.fetchCurrentUserStatus("2.17.2")
                    viewModel.authAttributesUtility.setLoginMethod(LoginMethod.OTP)
                }
                is NavigationEvent.GoToNextScreen -> {
                    findViewById<View>(android.R.id.content).showError(
                        Throwable(
                            it.token
                                ?: getString(R.string.something_wrong_please_try_again)
                        )
                    )
                    hideKeyboard()
                }
                is NavigationEvent.GoToPinScreen -> {
                    // The caller gets the message under the "result" extra with RESULT_OK.
                    setResult(Activity.RESULT_OK, Intent().putExtra("result", it.message))
                    finish()
                }
                else -> Unit
            }
        }

        viewModel.uiEvent.observe(this) { event ->
            when (event) {
                is OtpUiEvent.ShowOtpType -> {
                    // Only values emitted after the observer attaches reach this point, so the
                    // retriever starts once per ShowOtpType event.
                    SmsRetriever.getClient(this).startSmsRetriever()
                }
                is OtpUiEvent.ShowMessage -> {
                    findViewById<View>(android.R.id.content).showError(Throwable(event.message ?: getString(R.string.something_wrong_please_try_again)))
                }
                else -> Unit
            }
        }

        // uiState is a Flow turned into lifecycle-bound LiveData. Loading and Fail are ignored
        // here.
        viewModel.uiState.asLiveData().observe(this) {
            when (it) {
                is UiState.Success -> {
                    // A new random session id is set before leaving for the portal screen.
                    SessionTracker.getInstance().setSessionId(UUID.randomUUID().toString())
                    startActivity(router.createIntent(this))
                    // finish only schedules the close, so the identify call below still runs.
                    finish()
                    if (it.data.firstName != null) {
                        UserTracker.identify(it.data.customerId.toString(), "${it.data.firstName} ${it.data.lastName}")
                    }
                }
                is UiState.Loading -> Unit
                is UiState.Fail -> Unit
            }
        }
    }

    /**
     * Chooses the validation path from the PIN extras. For example, ArgPin "1234" with an empty
     * ArgConfirmPin takes the plain OTP branch; both must be non-empty for the OTP-plus-PIN
     * branch.
     */
    internal fun onPinTextChange(mobileNumber: String, pinCode: String) {
        val firstPin = intent?.getStringExtra("ArgPin").orEmpty()
        val confirmPin = intent?.getStringExtra("ArgConfirmPin").orEmpty()
        if (firstPin.isNotEmpty() && confirmPin.isNotEmpty()) {
            with(viewModel) {
                // Resets navigation to the no-op GoBack and turns on loading before the request
                // starts.
                navigation.value = NavigationEvent.GoBack
                mutableLoading.value = true
                validateOtpAndPin(pinCode, firstPin, confirmPin, mobileNumber)
            }
        } else {
            with(viewModel) {
                navigation.value = NavigationEvent.GoBack
                mutableLoading.value = true
                // The cast throws ClassCastException if the injected use case is not this concrete
                // class.
                val useCase = customerOtpValidateUseCase as CustomerOtpValidateUseCaseImpl
                // Fresh params per request: both puts below land in the same instance.
                useCase.params = RequestParams()
                useCase.params.putString("phone", mobileNumber)
                useCase.params.putString("otp", pinCode)
                validateOtp(useCase)
            }
        }
    }

    private fun backToInputNumber() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun regenerateOtpWa(phoneNumber: String) {
        with(viewModel) {
            // The channel label is set before the request is tracked and sent.
            otpChannel = "otp via whatsapp"
            trackOtpRequest(phoneNumber)
            // This replaces the previous ShowOtpType event, so a later ShowOtpType counts as a new
            // event and starts the retriever again.
            uiEvent.value = OtpUiEvent.Loading
            // New params on each request, so only this phone number is sent.
            requestOtpWaUseCase.params = RequestParams()
            requestOtpWaUseCase.params.putString("phone", phoneNumber)
            regenerateWa()
            // Navigation is reset after the request is triggered, so the screen does not keep a
            // stale event.
            navigation.value = NavigationEvent.GoBack
        }
    }

    /**
     * Same steps as the WhatsApp path, using the SMS use case and its label.
     */
    private fun regenerateOtpSms(phoneNumber: String) {
        with(viewModel) {
            otpChannel = "otp via sms"
            trackOtpRequest(phoneNumber)
            uiEvent.value = OtpUiEvent.Loading
            requestOtpSmsUseCase.params = RequestParams()
            requestOtpSmsUseCase.params.putString("phone", phoneNumber)
            regenerateSms()
            navigation.value = NavigationEvent.GoBack
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with registerReceiver in onResume. Unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(smsReceiver)
    }

    @SuppressLint("WrongConstant")
    override fun onResume() {
        super.onResume()
        // From API 34, receivers registered at runtime must declare an export flag; this one is
        // not exported.
        if (Build.VERSION.SDK_INT >= 34) {
            registerReceiver(
                smsReceiver,
                intentFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(
                smsReceiver,
                intentFilter
            )
        }
        // Clears the loading flag on every resume, so the spinner does not stay on after returning
        // to the screen.
        viewModel.mutableLoading.value = false
    }
}
