/*
 * Logs an "openScreen" event through homeAnalytics, with the screen name equal to the event name
 * and the page "global home". It adds the login status and the user id, where a user id that is
 * not numeric becomes null through toIntOrNull.
 */
package app.home.viewmodel

import analytics.CommonPropertyModel
import app.analytics.events.PlainEventTracker5

internal class TrackOpenScreenContinuation(private val viewModel: GlobalHomeViewModel) {
    suspend fun invoke() {
        val event = "openScreen"
        viewModel.homeAnalytics.collectiveAnalytics.logEvent(
            name = event,
            params = PlainEventTracker5(
                CommonPropertyModel(
                    screenName = event,
                    pageName = "global home",
                    loggedInStatus = viewModel.userSession.isLoggedIn(),
                    userId = viewModel.userSession.getUserId().toIntOrNull(),
                )
            )
        )
    }
}
