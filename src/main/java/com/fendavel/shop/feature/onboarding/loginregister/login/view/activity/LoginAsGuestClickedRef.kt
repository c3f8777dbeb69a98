/*
 * Handles a tap on the guest login option. It logs a click_component event through the view
 * model's login tracker, then navigates to the guest destination.
 */
package com.fendavel.shop.feature.onboarding.loginregister.login.view.activity

import analytics.AnalyticsEvent
import loginflow.NavigateFromResultLambda
import logintracking.EventPropertiesBuilder
import account.navigation.Provider as GuestLoginDestination
import tracking.AnalyticsTracker

class LoginAsGuestClickedRef(
    private val activity: CustomerLoginActivity,
): () -> Unit {
    override fun invoke() {
        val loginTracker = activity.viewModel.loginTracker
        val event = AnalyticsEvent(
            "click_component",
            "login",
            "click masuk sebagai pengunjung",
            "",
            screenName = "login",
        )
        // Tracking runs before navigation, so the click is logged even if navigation replaces this
        // screen.
        AnalyticsTracker.track(loginTracker.analytics, "click_component", builder = EventPropertiesBuilder(event))
        activity.portalNavigator.navigate(GuestLoginDestination::class, NavigateFromResultLambda(activity))
    }
}
