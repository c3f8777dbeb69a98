/*
 * Hosts the registration screen in Compose, feeding it the view model's promo-code LiveData and
 * referral-effect flow. It also reacts to the customer-data state with banners or a forced logout
 * that opens the PIN host. Name submissions and referral input are passed to the view model.
 * Private extension functions on RegisterAnalytics build CommonPropertyModel events. After the
 * content is set, user-status changes go to RegisterEventHandler, and any stored promo code is
 * pushed into the view model so the screen starts prefilled.
 */
package com.fendavel.shop.feature.onboarding.loginregister.register.presentation.activity

import analytics.CommonPropertyModel
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.asLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.core.network.model.PromoCodeDataModel
import com.fendavel.shop.data.customer.network.model.request.FirstNameRequest
import app.register.effects.RegisterEventHandler
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.message.MessageOverlay
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.pin.PinHost
import app.pin.buildIntent
import app.register2.ChangeFirstNameCoroutine
import app.register2.LogoutCoroutine
import portal.PortalNavigator
import app.register.RegisterScreen
import referral.model.CustomerResult
import referral.model.ReferralEffect
import theme.AstroTheme
import tracking.RegisterAnalytics
import app.register2.RegisterViewModel

class RegisterActivity : ComponentActivity() {

    private val viewModel: RegisterViewModel by viewModel()
    internal val navigator by inject<PortalNavigator>()

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContent, so one open event is logged on every onCreate, including
        // recreation after a configuration change.
        viewModel.registerAnalytics.openScreen()

        setContent {
            AstroTheme {
                // Until the LiveData emits, the screen receives an empty PromoCodeDataModel.
                val promoCodeResult by viewModel.promoCodeLiveData.observeAsState(PromoCodeDataModel())
                Scaffold {
                    val referralCodeEvents by viewModel.referralCodeChannelFlow
                        .collectAsStateWithLifecycle(ReferralEffect.Idle)

                    val context = LocalContext.current
                    RegisterScreen(
                        promoCodeResult,
                        state = referralCodeEvents,
                        onState = ::submitFirstName,
                        onChangeState = ::checkReferralCode,
                        onChange = {
                            viewModel.registerAnalytics.inputName(
                                viewModel.userSession.customerAddress()?.id,
                                viewModel.userSession.getUserId().toLongOrNull()
                            )
                        }
                    )

                    // This when is evaluated on every recomposition of the Scaffold content, not
                    // once per state change.
                    val value = viewModel.customerDataState.value
                    when (value) {
                        is CustomerResult.Failed -> MessageOverlay.showBannerMessage(value.message)
                        is CustomerResult.InvalidAuth -> {
                            MessageOverlay.showBannerMessage(value.message)
                            // Logout runs in viewModelScope and is not awaited, so navigation to
                            // the PIN host starts before it finishes.
                            viewModel.viewModelScope.launch {
                                LogoutCoroutine(viewModel).run()
                            }
                            navigator.navigate(PinHost::class) {
                                val intent = buildIntent(pinState, context)
                                // NEW_TASK together with CLEAR_TASK empties the back stack, so
                                // Back cannot return to this screen after the forced logout.
                                intent.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                                context.startActivity(intent)
                            }
                        }

                        is CustomerResult.Success -> Unit
                        else -> {
                            ErrorLogger.log("Unknown state")
                        }
                    }
                }
            }
        }

        // The observer is tied to this activity's lifecycle, so status updates are delivered only
        // while it is at least started.
        viewModel.userStatusFlow.asLiveData().observe(this, RegisterEventHandler(this))

        // Called after setContent, so a stored code updates the already-observed promoCodeResult
        // and referral state.
        viewModel.initializePromoCode()
    }

    private fun submitFirstName(firstName: String) {
        val request = FirstNameRequest(firstName)
        // Launching in viewModelScope lets the request outlive this activity instance across
        // recreation.
        viewModel.viewModelScope.launch { ChangeFirstNameCoroutine(viewModel, request).run() }
    }

    private fun checkReferralCode(string: String) {
        with(viewModel) {
            // The raw text is stored unchanged and also sent as the analytics event label on each
            // call.
            referralCodeState.value = string
            registerAnalytics.inputReferralCode(string)
        }
    }

    private fun RegisterViewModel.initializePromoCode() {
        val promoCodeModel = userSession.promoCodeModel()

        // A null, empty or blank code such as "  " leaves both states untouched, while "ABC" sets
        // the promo result and prefills the referral field with "ABC".
        if (promoCodeModel?.getPromoCode().isNullOrBlank().not()) {
            promoCodeResult.value = promoCodeModel
            referralCodeState.value = promoCodeModel?.getPromoCode().orEmpty()
        }
    }

    private fun RegisterAnalytics.openScreen() {
        val properties = CommonPropertyModel(
            screenName = "login",
            loggedInStatus = false
        )
        // The properties are handed over through a lambda that returns the model built above.
        tracker.logEvent("openScreen") { properties }
    }

    private fun RegisterAnalytics.inputReferralCode(str: String) {
        val properties = CommonPropertyModel(
            pageName = "login",
            eventAction = "input referral code on login",
            eventLabel = str,
            screenName = "login"
        )
        tracker.logEvent("input_value") { properties }
    }

    /**
     * userId arrives from toLongOrNull, so a non-numeric session id is logged as null rather than
     * failing.
     */
    private fun RegisterAnalytics.inputName(addressId: Int?, userId: Long?) {
        val properties = CommonPropertyModel(
            event = "input_name",
            pageName = "login",
            eventAction = "input name",
            addressId = addressId,
            screenName = "login",
            userId = userId?.toInt()
        )
        tracker.logEvent("input_name") { properties }
    }
}
