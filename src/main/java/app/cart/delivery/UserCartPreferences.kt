/*
 * Exposes the given user session and app preferences as read-only properties; the class has no
 * body.
 */
package app.cart.delivery

import kotlinx.coroutines.CoroutineDispatcher
import app.analytics.events.MultiEngineAnalyticsTracker
import app.prefs.AppPreferences
import session.UserSession

class UserCartPreferences(
    ioDispatcher: CoroutineDispatcher,
    val userSession: UserSession,
    val preference: AppPreferences,
    orderAnalytics: MultiEngineAnalyticsTracker
) {
}
