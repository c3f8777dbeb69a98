/*
 * Entry activity that clears the stored session, payment channel and scheduled delivery on create,
 * then routes by intent. An "applink" extra is rewritten to guest routes for logged-out users and
 * sent to the deeplink handler. Otherwise intent data goes to the handler unchanged, or, with
 * neither present, session and payment state are observed and back handling is bound. Each start
 * initializes a Branch session and resets the launch and visit counts.
 */
package com.fendavel.shop.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import callbacks.ShopMainBranchCallback
import app.portal.deeplink.DeeplinkNavigator
import extensions.bindOnBackPressed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import io.branch.referral.Branch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import portal.PortalNavigator
import app.shopmain.CurrentStatusObserver
import app.shopmain.FinishActivityOnBack
import app.shopmain.UserSessionStatusObserver
import app.firebase.clearSelectedPaymentChannel
import app.firebase.clearSelectedScheduledDelivery
import app.firebase.setUserSessionStatus
import app.firebase.ShopMainViewModel
import app.firebase.TaskCompletionHandler

open class ShopMainActivity : ComponentActivity() {

    internal val viewModel: ShopMainViewModel by viewModel()
    val config: PortalNavigator by inject()
    val deeplinkHandler: DeeplinkNavigator by inject()

    companion object {
        fun handleViewIntent(activity: ShopMainActivity):Boolean {
            var result = false
            if (Intent.ACTION_VIEW == activity.intent?.action) {
                val data: Uri? = activity.intent.data
                if (data != null) {
                    // Missing extras fall back to an empty Bundle, so the handler always receives
                    // a bundle here.
                    val moduleGraph = activity.intent.extras ?: Bundle()
                    if (!data.host.equals("www.shop.example", false)) {
                        with(activity.deeplinkHandler) {
                            // onStart sets "branch_force_new_session" to true, so calls made after
                            // a start skip the outside-app mark.
                            if (!activity.intent.getBooleanExtra("branch_force_new_session", false)) moduleGraph.putBoolean("deeplink_from_outside_app", true)

                            result = handleUri(activity, data, moduleGraph)
                        }
                    }
                }
            }
            return result
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false when the extra is absent, and is later passed to setUserSessionStatus.
        val isTokenExpired = intent.getBooleanExtra("is_token_expired", false)
        with(viewModel) {
            // This clearing runs before any of the routing branches below, so every branch starts
            // from the reset stored state.
            appPreferences.clearSession()
            clearSelectedPaymentChannel()
            clearSelectedScheduledDelivery()
            appPreferences.setSessionActive(false)
            sessionManager.refresh()
            // Launched on the IO dispatcher without waiting, so the routing below does not wait
            // for the status update to finish.
            viewModelScope.launch(Dispatchers.IO) { setUserSessionStatus(isTokenExpired) }
            firebaseAnalytics.appInstanceId.addOnCompleteListener(TaskCompletionHandler(this, 0))
        }

        // app links
        val data = intent.data
        val extra = intent.extras

        // An applink extra wins over intent data. A null or blank applink falls through to the
        // data check.
        if (extra != null && !extra.getString("applink").isNullOrBlank()) {
            intent.extras?.let {
                val appLink = it.getString("applink")
                val missionId = it.getString("mission_id")
                // Only mission_id is forwarded to the handler; all other original extras are
                // dropped.
                val finalData = Bundle()
                if (missionId?.isNotEmpty() == true) {
                    finalData.putString("mission_id", missionId)
                }

                val appLinkString = if (!viewModel.userSession.isLoggedIn()) {
                    appLink?.replace("home", "guest-home")
                        ?.replace("category", "guest-category")
                        ?.replace("product-detail", "guest-product-detail")
                        ?.replace("catalog", "guest-catalog")
                } else {
                    appLink
                }

                with(deeplinkHandler) {
                    // appLink cannot be null here because the outer check rejected a blank value,
                    // so Uri.parse receives a string. The handleUri result is ignored.
                    handleUri(this@ShopMainActivity, Uri.parse(appLinkString), finalData)
                }
            }
        } else if (data != null) {
            with(deeplinkHandler) {
                // Passes no extra bundle, unlike the applink path.
                handleUri(this@ShopMainActivity, data, null)
            }
        } else {
            // These observers and the back handler are registered only when the intent carries
            // neither an applink nor data.
            with(viewModel) {
                with(userSessionState.asLiveData()) {
                    observe(this@ShopMainActivity, Observer(UserSessionStatusObserver(this@ShopMainActivity)))
                }
                with(selectedPaymentChannelState.asLiveData()) {
                    observe(this@ShopMainActivity, Observer(CurrentStatusObserver(this@ShopMainActivity)))
                }
            }

            onBackPressedDispatcher.bindOnBackPressed(this@ShopMainActivity, FinishActivityOnBack(this@ShopMainActivity))
        }
    }

    /**
     * Instance shorthand for the companion check, using this activity.
     */
    fun handleViewIntent() = handleViewIntent(this)

    final override fun onStart() {
        super.onStart()
        // Set before Branch init, so later handleViewIntent calls treat the link as not coming
        // from outside the app.
        intent.putExtra("branch_force_new_session", true)
        // Branch init
        val branch = Branch.sessionBuilder(this)
        ShopMainBranchCallback(this, 4).also {
            with(branch) {
                withCallback(it)
                // intent.data may be null when the activity was launched without a link.
                withData(intent.data)
                init()
            }
        }

        with(viewModel) {
            // Both counters are reset to zero on every start, not only the first.
            appPreferences.setLaunchCount(0)
            appPreferences.setVisitCount(0)
        }
    }
}
