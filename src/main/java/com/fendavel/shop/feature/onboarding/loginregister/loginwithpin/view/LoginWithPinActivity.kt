/*
 * Hosts the PIN login screen. It reads the entry point and phone number from the intent extras,
 * seeds the view model's PIN state, and renders PinScreenContent from the model's LiveData.
 * Compose effects rerun the title coroutine on each PIN action and hide the keyboard as loading
 * toggles. Other streams go to observer classes that receive the activity, and results return to
 * the caller through finishWithResult.
 */
package com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.Observer
import feature.loginwithpin.LoginUiEvent
import feature.loginwithpin.LoginWithPinViewModel
import feature.loginwithpin.PinAction
import feature.loginwithpin.ValidatePinResult
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ext.android.viewModel
import cm.LoginWithPinBackCallback
import cm.OtpResultObserver
import cm.PhoneExtraObserver
import cm.PinStateMachineObserver
import cm.PinStateObserver
import cm.ViewEventObserver
import portal.PortalNavigator
import theme.AppTheme
import kotlin.LazyThreadSafetyMode

class LoginWithPinActivity : ComponentActivity() {

    /**
     * Obtained through Koin on first access and kept across configuration changes, like any
     * ViewModel.
     */
    val viewModel: LoginWithPinViewModel by viewModel()

    /**
     * Resolved from the activity's Koin scope on first access; SYNCHRONIZED gives concurrent first
     * reads one instance.
     */
    @OptIn(KoinInternalApi::class)
    internal val analytics: PortalNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }

    /**
     * Registering in a property initializer places registration before the activity starts, as the
     * Activity Result API requires.
     */
    val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only an OK result that carries data finishes this activity, and a missing result
            // extra passes on as an empty string.
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { data ->
                    val result = data.getStringExtra("result").orEmpty()
                    finishWithResult(this@LoginWithPinActivity, result)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string and leaves the PIN state unchanged. For example,
        // CHANGE_PIN starts in Error, while SETUP_PIN and FORGOT_PIN both start in Retry.
        when (intent.extras?.getString("PinEntryPoint").orEmpty()) {
            "SETUP_PIN" -> viewModel.updatePinState(PinAction.Retry)
            "CHANGE_PIN" -> viewModel.updatePinState(PinAction.Error)
            "FORGOT_PIN" -> viewModel.updatePinState(PinAction.Retry)
            "INPUT_PIN" -> viewModel.updatePinState(PinAction.Resend)
            else -> {}
        }

        val phoneNumber = intent.extras?.getString("PhoneNumber").orEmpty()

        setContent {
            // These initial values cover the time before each LiveData emits: a Success action, a
            // pending validation and finished loading.
            val pinAction = viewModel.pinState.observeAsState(initial = PinAction.Success)
            val valPinTus by viewModel.pinAction.observeAsState(
                initial = ValidatePinResult.ValidatePinInProgress
            )
            val otpActionOtpTus = viewModel.otpEvent.observeAsState(
                initial = LoginUiEvent.LoadingFinished
            )
            val authPhone = viewModel.phoneNumber.observeAsState(initial = "")
            val otpPair = remember { mutableStateOf(Pair("", "")) }
            val validatePinResult = valPinTus
            val valPin = otpActionOtpTus.value is LoginUiEvent.LoadingStarted
            val valPinField = remember { mutableStateOf("") }
            val keyboardController = LocalSoftwareKeyboardController.current
            // Keyed on the action, so each change cancels the running PinTitleCoroutine and starts
            // a new one.
            LaunchedEffect(key1 = pinAction.value) {
                PinTitleCoroutine(
                    activity = this@LoginWithPinActivity,
                    bottomSheetController = keyboardController,
                    pinInput = valPinField,
                    actionState = pinAction,
                    titleState = otpPair
                ).run()
            }
            // Runs on first composition and again each time loading starts or stops, hiding the
            // keyboard if one exists.
            LaunchedEffect(key1 = valPin) {
                keyboardController?.hide()
            }
            AppTheme(
                content = {
                    PinScreenContent(
                        activity = this@LoginWithPinActivity,
                        phoneNumber = phoneNumber,
                        isGwpEligible = valPin,
                        pinState = valPinField,
                        confirmPinState = authPhone,
                        titleState = otpPair,
                        actionState = pinAction,
                        eventState = otpActionOtpTus,
                    )
                }
            )
        }
        // This activity is the lifecycle owner, so each observer receives values only while the
        // activity is at least started, and it is removed on destroy.
        viewModel.pinAction.observe(this, LiveDataObserver(PinStateObserver(this)))
        viewModel.otpEvent.observe(this, LiveDataObserver(PhoneExtraObserver(this)))
        viewModel.otpResult.observe(this, LiveDataObserver(ViewEventObserver(this)))
        viewModel.verifyEvent.observe(this, LiveDataObserver(OtpResultObserver(this)))
        viewModel.loginState.observe(this, LiveDataObserver(PinStateMachineObserver(this)))
        onBackPressedDispatcher.addCallback(this, LoginWithPinBackCallback(this))
    }

    class LiveDataObserver<T>(
        private val function: (T) -> Unit
    ) : Observer<T> {
        override fun onChanged(t: T) {
            function(t)
        }
    }

    companion object {
        /**
         * Returns the result under ArgMessage with result code 101 rather than RESULT_OK, then
         * closes the activity.
         */
        fun finishWithResult(content: LoginWithPinActivity, result: String) {
            val returnIntent = Intent()
            returnIntent.putExtra("ArgMessage", result)
            content.setResult(101, returnIntent)
            content.finish()
        }

        fun handleNavigationEvent(
            content: LoginWithPinActivity,
            action: PinAction
        ) {
            // Initial moves to Cancel and Loading moves to Retry, and both keep the screen open.
            // Error, Retry, Resend and Cancel close it, and other actions do nothing.
            when(action) {
                is PinAction.Initial -> content.viewModel.updatePinState(PinAction.Cancel)
                is PinAction.Error -> content.finish()
                is PinAction.Loading -> content.viewModel.updatePinState(PinAction.Retry)
                is PinAction.Retry -> content.finish()
                is PinAction.Resend -> content.finish()
                is PinAction.Cancel -> content.finish()
                else -> Unit
            }
            // This runs for every action and clears the phone number value; postValue applies it
            // later on the main thread.
            content.viewModel.mutablePhoneNumber.postValue("")
        }

        /**
         * Posts the message into the phone number LiveData, which the screen reads as
         * confirmPinState.
         */
        fun showErrorMessage(content: LoginWithPinActivity, message: String) {
            content.viewModel.mutablePhoneNumber.postValue(message)
        }
    }
}
