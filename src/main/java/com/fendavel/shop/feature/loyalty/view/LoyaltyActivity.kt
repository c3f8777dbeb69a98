/*
 * Hosts the loyalty page. On creation it makes the window edge to edge, seeds the view model's
 * refresh flag from the launch intent, tracks an openScreen analytics event and sets the Compose
 * content. It then routes the view model's toast events to a handler. Data loading runs in
 * onResume, so it repeats each time the activity returns to the foreground, always after onCreate
 * has set the flag.
 */
package com.fendavel.shop.feature.loyalty.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import app.analytics.events.BareTrackEvent
import app.portal.deeplink.DeeplinkNavigator
import analytics.CommonPropertyModel
import loyalty.actions.LoyaltyToastHandler
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import portal.PortalNavigator
import theme.AppTheme
import app.loyalty5.LoyaltyAnalyticsTracker
import app.loyalty5.LoyaltyViewModel
import kotlin.LazyThreadSafetyMode

class LoyaltyActivity : ComponentActivity() {

    val loyaltyViewModel: LoyaltyViewModel by viewModel()
    /**
     * Synchronized lazy lookups from Koin, so nothing is resolved until first read.
     */
    internal val coreLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PortalNavigator>()
    }
    private val analyticsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<DeeplinkNavigator>()
    }
    /**
     * Returns the DeeplinkNavigator from the lazy above, resolving it on first access.
     */
    internal val analytics: DeeplinkNavigator get() = analyticsLazy.value

    val analyticsTracker: LoyaltyAnalyticsTracker by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            statusBarColor = Color.TRANSPARENT
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // Read from the "is_super" extra, and false when the extra is absent.
        loyaltyViewModel.isRefreshing.value = intent.getBooleanExtra(
            "is_super",
            false
        )

        loyaltyViewModel.apply {
            val isLoggedIn = userSession.isLoggedIn()
            val event = CommonPropertyModel(
                event = "openScreen",
                addressId = addressId,
                screenName = "loyalty page",
                customerId = customerId,
                loggedInStatus = isLoggedIn
            )
            // This is tracked in every onCreate, so a recreated activity logs the event again.
            loyaltyAnalytics.analytics.track("openScreen", properties = BareTrackEvent(event))
        }

        setContent {
            AppTheme {
                LoyaltyScreenContent(
                    activity = this@LoyaltyActivity
                )
            }
        }

        val toastHandler = LoyaltyToastHandler(this)
        // The observer is bound to this activity's lifecycle, so toasts are delivered only while
        // it is at least started.
        loyaltyViewModel.toastEvent.observe(this, Observer(toastHandler))
    }

    override fun onResume() {
        super.onResume()
        loyaltyViewModel.loadLoyaltyData()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
