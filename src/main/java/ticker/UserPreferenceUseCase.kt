/*
 * Takes a dispatcher, session, preferences and tracker, keeps only the session and preferences as
 * fields, and declares no members.
 */
package ticker

import app.analytics.events.MultiEngineAnalyticsTracker
import kotlinx.coroutines.CoroutineDispatcher
import app.prefs.AppPreferences
import session.UserSession

class UserPreferenceUseCase(
    ioDispatcher: CoroutineDispatcher,
    private val userSession: UserSession,
    private val preference: AppPreferences,
    orderAnalytics: MultiEngineAnalyticsTracker
) {


}
