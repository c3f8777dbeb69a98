/*
 * Splash screen activity. On create, it attaches a navigation handler to the view model's loading
 * LiveData, sets the Compose content and tracks an "openScreen" analytics event. Each resume
 * launches the splash delay and makes the status bar transparent; stop switches it back to light.
 * Start initializes a Branch session with its own callback.
 */
package com.fendavel.shop.view.activity

import analytics.CommonPropertyModel
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import android.os.Bundle
import handlers.SplashBranchCallback
import io.branch.referral.Branch
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.shopmain.shopScreenContent
import app.analytics.events.ScreenOpenEvent
import app.shopmain.SplashNavigationHandler
import app.util2.ActivityUtils
import app.firebase.delaySplashScreen
import app.firebase.SplashViewModel

class SplashActivity : ComponentActivity() {

    val viewModel: SplashViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewModel) {
            // Registered in onCreate, before onResume launches delaySplashScreen.
            loading.observe(this@SplashActivity, Observer(SplashNavigationHandler(this@SplashActivity)))
        }
        setContent(content = shopScreenContent)
        with(viewModel) {
            val tracker = screenTracker
            val isLoggedIn = userSession.isLoggedIn()
            // A non-numeric user id gives a null userId instead of throwing.
            val userId = userSession.getUserId().toIntOrNull()
            val address = userSession.getCustomerAddress()
            // A missing customer address leaves locationId null in the event.
            val addressId = address?.id
            val model = CommonPropertyModel(
                event = "openScreen",
                locationId = addressId,
                screenName = "splash screen",
                userId = userId,
                loggedInStatus = isLoggedIn
            )
            // "openScreen" is used both as the event name here and as the model's event field.
            tracker.collectiveAnalytics.trackEvent("openScreen", propsEvent = ScreenOpenEvent(model))
        }
    }

    override fun onResume() {
        super.onResume()
        // set splash screen delay
        with(viewModel) {
            // Launched on every resume, so returning to this activity starts the delay again.
            viewModelScope.launch { delaySplashScreen() }
        }
        // Paired with the light status bar set in onStop.
        ActivityUtils.setTransparentStatusBar(this)
    }

    override fun onStart() {
        super.onStart()
        // Same flag ShopMainActivity sets before its own Branch initialization.
        intent.putExtra("branch_force_new_session", true)
        // Branch init
        val branch = Branch.sessionBuilder(this)
        SplashBranchCallback(this, 3).also {
            with(branch) {
                withCallback(it)
                withData(intent.data)
                init()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        ActivityUtils.setLightStatusBar(this)
    }
}
