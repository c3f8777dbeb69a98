/*
 * Runs the phone-number login screen. It takes a number that is typed in or picked from the
 * platform phone hint, checks it, asks CustomerLoginViewModel to log in, and logs analytics along
 * the way. onCreate wires the observers, starts either the disclosure or the hint path, and sets
 * Compose content built from the view model's states through LoginScreenContent. phoneHintLauncher
 * feeds a picked number into btnLoginClicked. resultLauncher, on result 101, records a PIN login
 * and moves on through the PortalNavigator.
 */
package com.fendavel.shop.feature.onboarding.loginregister.login.view.activity

import android.app.PendingIntent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewModelScope
import analytics.CommonPropertyModel
import app.login.viewmodel.AppUpdateState
import app.login.viewmodel.CustomerLoginViewModel
import app.login.viewmodel.LoginNavEvent
import app.login.viewmodel.loginWithPhoneNumber
import app.login2.ProminentDisclosureState
import app.util2.ActivityUtils
import app.util2.PhoneNumberUtils
import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity
import com.fendavel.shop.data.campaign.network.model.response.AppUpdateInfo
import com.fendavel.shop.data.notification.model.HomeSnackbarDataModel
import com.fendavel.shop.data.notification.model.SnackbarType
import com.fendavel.shop.R
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import kotlinx.coroutines.launch
import loginflow.LoginStateObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import portal.PortalNavigator
import theme.AppTheme

class CustomerLoginActivity : ComponentActivity() {
    internal val viewModel by viewModel<CustomerLoginViewModel>()
    /**
     * The Lazy itself and a plain getter are both internal, so other code in this module can reach
     * the same navigator the activity uses.
     */
    internal val navigatorLazy = inject<PortalNavigator>()
    private val navigator by navigatorLazy
    internal val portalNavigator get() = navigator

    /**
     * Both launchers are registered as property initializers, which runs before the activity
     * starts, as the activity result API requires.
     */
    internal val phoneHintLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        try {
            // A picked number is normalized before login: "+6281234" becomes "081234", and
            // "+15551234" becomes "5551234". Any other number passes through unchanged unless it
            // contains "+1". Any exception from reading the result is swallowed here.
            val phone = Identity.getSignInClient(this).getPhoneNumberFromIntent(it.data)
            if (phone.startsWith("+62")) {
                btnLoginClicked(phone.replace("+62", "0"))
            } else {
                btnLoginClicked(phone.replace("+1", ""))
            }
        } catch (e: Exception) {
            // no-op
        }
        // This is posted after the try, so the disclosure is hidden whether or not a number was
        // read.
        viewModel.prominentDisclosureState.postValue(ProminentDisclosureState.HiddenState)
    }

    internal val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only result code 101 counts; any other result leaves the user on this screen.
        if (it.resultCode == 101) {
            // An optional "ArgMessage" extra is saved to app preferences under "snackbar_data" as
            // a SUCCESS snackbar model.
            it.data?.getStringExtra("ArgMessage")?.let { message ->
                viewModel.appPreference.putObject(
                    HomeSnackbarDataModel(message, SnackbarType.SUCCESS),
                    "snackbar_data",
                )
            }
            // The login method is recorded before the next screen starts, and finish then removes
            // this screen.
            viewModel.appPreference.saveLoginBy("PIN")
            startActivity(navigator.createIntent(this))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A number with a PIN opens the PIN screen, a sent OTP opens the OTP screen, a failed
        // request shows its message.
        viewModel.refundState.observe(this, LoginStateObserver(this))

        // Only a true value acts. Each true emission asks the platform for a phone hint intent in
        // the view model's scope on its io dispatcher, then launches it through phoneHintLauncher.
        // A failed request or a launch that throws is ignored, so the user simply types the
        // number.
        viewModel.disclosureShown.observe(this) {
            if (it) {
                try {
                    viewModel.viewModelScope.launch(viewModel.baseDispatchers.io()) {
                        val request = GetPhoneNumberHintIntentRequest.builder().build()
                        Identity.getSignInClient(this@CustomerLoginActivity)
                            .getPhoneNumberHintIntent(request)
                            .addOnSuccessListener { result: PendingIntent ->
                                try {
                                    phoneHintLauncher.launch(
                                        IntentSenderRequest.Builder(result.intentSender)
                                            .build(),
                                    )
                                } catch (e: Exception) {
                                    // no-op
                                }
                            }
                            .addOnFailureListener {
                                // no-op.
                            }
                    }
                } catch (e: Exception) {
                    // no-op
                }
            }
        }

        val loginAnalytics = viewModel.loginAnalytics
        val openScreenProperties = CommonPropertyModel(
            event = "openScreen",
            screenName = "login",
            loggedInStatus = false,
        )
        loginAnalytics.analytics.track("openScreen") { putAnalyticsData(openScreenProperties) }

        // Users who already saw the disclosure go on at once. Others fetch the disclosure first,
        // and a failed fetch shows no modal.
        if (viewModel.onBoardingRepository.isAppUpdateRequired()) {
            viewModel.disclosureShown.postValue(true)
        } else {
            viewModel.getProminentDisclosure()
        }

        setContent {
            // Each LiveData is observed with a default, so until values are posted the first frame
            // sees false for the three flags, LoginNavEvent.Idle and AppUpdateState.Loading.
            val eligibleLoading = viewModel.eligibleLoadingState.observeAsState(false)
            val loginNavEvent = viewModel.pwpListState.observeAsState(LoginNavEvent.Idle)
            val buttonEnabled = viewModel.ineligibleLoadingState.observeAsState(false)
            val promptVisible = viewModel.promptVisibleState.observeAsState(false)
            // The typed number lives only in this composition's remember, so it is lost when the
            // activity is recreated.
            val phoneNumber = remember { mutableStateOf("") }
            val appUpdateState by viewModel.appUpdateState.observeAsState(
                AppUpdateState.Loading
            )
            // Any state other than Success, such as Loading, maps to a default AppUpdateInfo().
            val appUpdateInfo by remember(appUpdateState) {
                derivedStateOf {
                    when (val info = appUpdateState) {
                        is AppUpdateState.Success -> info.appUpdateInfo
                        else -> AppUpdateInfo()
                    }
                }
            }
            // This is keyed on appUpdateInfo, so the preference is read again only when the info
            // changes. The dialog shows only when the preference allows anytime updates,
            // isUpdateAvailable is exactly true and recommendation equals "AnytimeUpdate"; a null
            // flag or a null recommendation gives false.
            val isUpdateDialogShown = remember(appUpdateInfo) {
                derivedStateOf {
                    if (!viewModel.appPreference.isAppUpdateAnytime) false
                    else if (appUpdateInfo.isUpdateAvailable != true) false
                    else appUpdateInfo.recommendation?.equals("AnytimeUpdate") == true
                }
            }

            AppTheme {
                with(LoginScreenContent(
                    activity = this@CustomerLoginActivity,
                    phoneNumber = phoneNumber,
                    isLoading = eligibleLoading,
                    uiState = loginNavEvent,
                    isButtonEnabled = buttonEnabled,
                    showProgress = promptVisible,
                    isUpdateDialogShown = isUpdateDialogShown,
                    appUpdateInfo = rememberUpdatedState(appUpdateInfo),
                )) { Content() }
            }
        }

        // A missing intent, a missing extras bundle or a missing key all give false.
        viewModel.loginAvailable.value = intent?.extras?.getBoolean(
            "remove_guest_button",
            false
        ) ?: false

        // The flag is captured by the callback and lives only for this activity instance. The
        // first back press sets it and shows a toast, and a second press within 2000 ms finishes
        // the activity. For example, presses at 0 ms and 1500 ms exit, while presses at 0 ms and
        // 2500 ms show the toast twice.
        var doubleBackToExitPressedOnce = false
        onBackPressedDispatcher.addCallback(this) {
            if (doubleBackToExitPressedOnce) {
                finish()
                return@addCallback
            }
            doubleBackToExitPressedOnce = true
            Toast.makeText(
                this@CustomerLoginActivity,
                getString(R.string.please_click_back_double_to_exit),
                Toast.LENGTH_SHORT
            ).show()
            Handler(Looper.getMainLooper()).postDelayed({
                doubleBackToExitPressedOnce = false
            }, 2000)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. A failed check posts Fail, which the screen shows as no update.
        viewModel.getAppVersion()
        // This pairs with onStop, which switches to a light status bar whenever the screen leaves
        // view.
        ActivityUtils.setTransparentStatusBar(this)
    }

    override fun onStop() {
        super.onStop()
        ActivityUtils.setLightStatusBar(this)
    }

    /**
     * Both flags are cleared first, so at most one is set when the call returns. Blank input sets
     * eligibleLoading. A number that PhoneNumberUtils accepts starts loginWithPhoneNumber in the
     * view model's scope, and anything else sets promptVisible. The login event is logged in every
     * case, with the entered phone as its label.
     */
    internal fun btnLoginClicked(phone: String) {
        ActivityUtils.hideKeyboard(this)
        viewModel.eligibleLoading.value = false
        viewModel.promptVisible.value = false
        when {
            phone.isBlank() -> viewModel.eligibleLoading.value = true
            PhoneNumberUtils.isValid(phone) -> {
                viewModel.viewModelScope.launch {
                    viewModel.loginWithPhoneNumber(phoneNumber = phone)
                }
            }
            else -> viewModel.promptVisible.value = true
        }

        val loginAnalytics = viewModel.loginAnalytics
        val loginProperties = CommonPropertyModel(
            event = "login",
            eventCategory = "login",
            eventAction = "click login",
            eventLabel = phone,
            screenName = "login",
        )
        loginAnalytics.analytics.track("login") { putAnalyticsData(loginProperties) }
    }

    /**
     * Logs the help-center click, then opens the help page in BaseWebViewActivity with the "Help
     * Center" toolbar title.
     */
    internal fun astroCareClicked() {
        val loginAnalytics = viewModel.loginAnalytics
        val componentProperties = CommonPropertyModel(
            event = "click_component",
            eventCategory = "login",
            eventAction = "click help center",
            screenName = "login",
        )
        loginAnalytics.analytics.track("click_component") { putAnalyticsData(componentProperties) }
        startActivity(
            BaseWebViewActivity.createIntent(
                this,
                "https://support.example/help",
                webViewToolbarTitle = "Help Center",
            ),
        )
    }
}
