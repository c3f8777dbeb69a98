/*
 * Builds an EcommerceTracker for Koin by resolving its four dependencies from the calling scope.
 * The ParametersHolder is never read, and Koin throws during resolution if any definition is
 * missing.
 */
package app.di.modules2

import app.home.viewmodel.EcommerceTracker
import app.prefs.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import session.UserSession
import analytics.branch.BranchTracker

object AnalyticsViewModelFactory : Function2<Scope, ParametersHolder, EcommerceTracker> {
    override fun invoke(scope: Scope, p: ParametersHolder): EcommerceTracker {
        // Two BranchTracker bindings exist, so the named qualifier picks the one that goes first
        // in the constructor call.
        val firebaseAnalytics = scope.get<BranchTracker>(named("firebase_analytics"))
        val userSession = scope.get<UserSession>()
        val appPreferences = scope.get<AppPreferences>()
        val mixpanelAnalytics = scope.get<BranchTracker>(named("mixpanel_analytics"))
        return EcommerceTracker(
            firebaseAnalytics,
            mixpanelAnalytics,
            appPreferences,
            userSession
        )
    }
}
