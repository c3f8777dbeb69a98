package app.home.viewmodel

import analytics.CommonPropertyModel
import app.analytics.events.PlainEventTracker5

internal class TrackOpenScreenContinuation(private val viewModel: GlobalHomeViewModel) {
    suspend fun invoke() {
        val event = "openScreen"
        // The event name also serves as the screen name. A non-numeric user id becomes null
        // instead of throwing.
        viewModel.homeAnalytics.collectiveAnalytics.logEvent(
            event = event,
            properties = PlainEventTracker5(
                CommonPropertyModel(
                    screenName = event,
                    source = "global home",
                    isLoggedIn = viewModel.userSession.isLoggedIn(),
                    userId = viewModel.userSession.getUserId().toIntOrNull(),
                    userType = viewModel.userSession.getUserType(viewModel.appPreference.getUserState())
                )
            )
        )
    }
}
