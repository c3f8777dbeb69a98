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
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewModelScope
import analytics.CommonPropertyModel
import app.login.model.LoginFlow
import app.login.viewmodel.AppUpdateState
import app.login.viewmodel.CustomerLoginViewModel
import app.login.viewmodel.LoginNavEvent
import app.util2.ActivityUtils
import app.util2.PhoneNumberUtils
import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity
import com.fendavel.shop.data.campaign.network.model.response.AppUpdateInfo
import com.fendavel.shop.data.notification.model.HomeSnackbarDataModel
import com.fendavel.shop.data.notification.model.SnackbarType
import com.fendavel.shop.feature.onboarding.R
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import portal.PortalNavigator
import theme.AppTheme

class CustomerLoginActivity : ComponentActivity() {
    internal val viewModel by viewModel<CustomerLoginViewModel>()
    private val navigator by inject<PortalNavigator>()

    /**
     * A cancelled picker makes getPhoneNumberFromIntent throw, and that is swallowed like any
     * other failure. The disclosure modal is hidden either way.
     */
    private val phoneHintLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        try {
            val phone = Identity.getSignInClient(this).getPhoneNumberFromIntent(it.data)
            // A +62 prefix becomes a leading 0, e.g. +6281234567 gives 081234567.
            if (phone.startsWith("+62")) {
                btnLoginClicked(phone.replace("+62", "0"))
            } else {
                btnLoginClicked(phone.replace("+1", ""))
            }
        } catch (e: Exception) {
            // no-op
        }
        viewModel.prominentDisclosureModal.postValue(false)
    }

    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only result code 101 continues; any other result leaves the user on this screen.
        if (it.resultCode == 101) {
            // A missing ArgMessage extra skips only the snackbar; the PIN flow and navigation
            // still happen.
            it.data?.getStringExtra("ArgMessage")?.let { message ->
                viewModel.appPreference.put(
                    HomeSnackbarDataModel(message, SnackbarType.SUCCESS),
                    "snackbar_data",
                )
            }
            viewModel.loginFlowStore.save(LoginFlow.PIN)
            startActivity(navigator.createIntent(this))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // finish() removes the login screen, so back from home does not return here.
        viewModel.refundCompleted.observe(this) {
            when (it) {
                LoginNavEvent.NavigateToHome -> {
                    val intent = navigator.createIntent(this@CustomerLoginActivity)
                    startActivity(intent)
                    finish()
                }
                LoginNavEvent.ShowError -> viewModel.promptVisible.value = true
                else -> {}
            }
        }

        // Only the hint request is built on the io dispatcher. The picker is launched from the
        // success listener, which Play services calls on the main thread by default.
        viewModel.toggleRequestSmsModal.observe(this) {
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
            isLoggedIn = false,
        )
        loginAnalytics.tracker.track("openScreen") { openScreenProperties }

        // Users who already saw onboarding get the modal at once with whatever prominentContent
        // holds. Others fetch the disclosure HTML first, and a failed fetch shows no modal.
        if (viewModel.onBoardingRepository.hasSeenOnboarding()) {
            viewModel.prominentDisclosureModal.postValue(true)
        } else {
            viewModel.viewModelScope.launch(viewModel.baseDispatchers.io()) {
                val result = viewModel.onBoardingRepository.getProminentDisclosure()
                result.onSuccess {
                    viewModel.prominentContent.postValue(it.contentHtml)
                    viewModel.prominentDisclosureModal.postValue(true)
                }
            }
        }

        setContent {
            val eligibleLoading by viewModel.eligibleLoadingState.observeAsState(false)
            val loginNavEvent by viewModel.refundStateValue.observeAsState(LoginNavEvent.Idle)
            val buttonEnabled by viewModel.ineligibleLoadingState.observeAsState(false)
            val promptVisible by viewModel.promptVisibleState.observeAsState(false)
            val phoneNumber by viewModel.pwpListStateValue.observeAsState("")
            val appUpdateState by viewModel.appUpdateStateValue.observeAsState(
                AppUpdateState.Loading
            )
            // Anything but Success falls back to an empty AppUpdateInfo, so loading and errors
            // look like no update.
            val appUpdateInfo by remember(appUpdateState) {
                derivedStateOf {
                    when (val info = appUpdateState) {
                        is AppUpdateState.Success -> info.info
                        else -> AppUpdateInfo()
                    }
                }
            }
            // Shown only when the preference allows anytime updates, isUpdateAvailable is true
            // (null counts as false), and the recommendation equals AnytimeUpdate exactly, case
            // included.
            val isUpdateDialogShown by remember(appUpdateInfo) {
                derivedStateOf {
                    if (!viewModel.appPreference.isAppUpdateAnytime) false
                    else if (appUpdateInfo.isUpdateAvailable != true) false
                    else appUpdateInfo.recommendation?.equals("AnytimeUpdate") == true
                }
            }

            AppTheme {
                LoginScreenContent(
                    activity = this,
                    phoneNumber = phoneNumber,
                    eligibleLoading = eligibleLoading,
                    loginNavEvent = loginNavEvent,
                    buttonEnabled = buttonEnabled,
                    promptVisible = promptVisible,
                    viewModel = viewModel,
                    appUpdateInfo = appUpdateInfo,
                    isUpdateDialogShown = isUpdateDialogShown,
                    onLoginClick = ::btnLoginClicked,
                    onAstroCareClick = ::astroCareClicked,
                )
            }
        }

        // A missing intent or missing extra both give false.
        viewModel.loginAvailable.value = intent?.extras?.getBoolean(
            "remove_guest_button",
            false
        ) ?: false

        // This flag is captured by the callback. A second press within 2000 ms finishes the
        // activity; otherwise the delayed reset makes the next press show the toast again.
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
        // Runs on every resume. Only Success writes the LiveData, so Error and Loading keep the
        // previous state.
        viewModel.viewModelScope.launch {
            when (
                val x = viewModel.onBoardingRepository
                    .getUpdatedAppVersions(packageName = packageName)
            ) {
                is AppUpdateState.Error -> {}
                AppUpdateState.Loading -> {}
                is AppUpdateState.Success -> viewModel.appUpdateStateValue.value =
                    AppUpdateState.Success(info = x.info)
            }
        }
        // The transparent bar set here is undone in onStop, so each visible period sets and
        // restores it once.
        ActivityUtils.setTransparentStatusBar(this)
    }

    override fun onStop() {
        super.onStop()
        ActivityUtils.setLightStatusBar(this)
    }

    /**
     * Loading and the error prompt are reset before every attempt. Only a number PhoneNumberUtils
     * accepts reaches getEligiblePwp; other non-blank input shows the prompt.
     */
    private fun btnLoginClicked(phone: String) {
        ActivityUtils.hideKeyboard(this)
        viewModel.eligibleLoading.value = false
        viewModel.promptVisible.value = false
        when {
            phone.isBlank() -> viewModel.eligibleLoading.value = true
            PhoneNumberUtils.isValid(phone) -> {
                viewModel.viewModelScope.launch {
                    viewModel.getEligiblePwp(phoneNumber = phone)
                }
            }
            else -> viewModel.promptVisible.value = true
        }

        // The login event is sent on every click, whether or not the number passed validation.
        val loginAnalytics = viewModel.loginAnalytics
        val loginProperties = CommonPropertyModel(
            event = "login",
            eventCategory = "login",
            eventAction = "click login",
            eventLabel = phone,
            eventValue = 0,
            screenName = "login",
        )
        loginAnalytics.tracker.track("login") { loginProperties }
    }

    private fun astroCareClicked() {
        val loginAnalytics = viewModel.loginAnalytics
        val componentProperties = CommonPropertyModel(
            event = "click_component",
            eventCategory = "login",
            eventAction = "click help center",
            screenName = "login",
        )
        loginAnalytics.tracker.track("click_component") { componentProperties }
        startActivity(
            BaseWebViewActivity.createIntent(
                this,
                "https://support.example/help",
                title = "Help Center",
            ),
        )
    }
}
