/*
 * Groups the dispatcher, session, preferences and tracker that the Branch purchase classes share.
 */
package app.branch

import app.analytics.events.MultiEngineAnalyticsTracker
import kotlinx.coroutines.CoroutineDispatcher
import app.prefs.AppPreferences
import session.UserSession

internal class BranchPurchaseAnalyticsUseCase(
    val ioDispatcher: CoroutineDispatcher,
    val userSession: UserSession,
    val preference: AppPreferences,
    val orderAnalytics: MultiEngineAnalyticsTracker,
)
