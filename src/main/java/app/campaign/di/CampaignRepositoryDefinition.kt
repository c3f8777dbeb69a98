/*
 * Builds VoucherAnalyticsTracker from three scope dependencies: FirebaseMixpanelRouter as
 * promoAnalytics, plus UserSession and AppPreferences. Each is resolved when the lambda runs, so
 * all three must be resolvable in the scope.
 */
package app.campaign.di

import app.analytics.events.FirebaseMixpanelRouter
import app.prefs.AppPreferences
import app.promo.repository.VoucherAnalyticsTracker
import session.UserSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CampaignRepositoryDefinition = { scope: Scope, parameters: ParametersHolder ->
    VoucherAnalyticsTracker(
        promoAnalytics = scope.get<FirebaseMixpanelRouter>(),
        userSession = scope.get<UserSession>(),
        appPreference = scope.get<AppPreferences>()
    )
}
