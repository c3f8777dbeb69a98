/*
 * Builds AstroBalanceTrackerImpl from FirebaseMixpanelHolder, UserSession and AppPreferences
 * resolved from the scope. It follows CampaignRepositoryDefinition, except that the analytics
 * dependency is FirebaseMixpanelHolder rather than FirebaseMixpanelRouter.
 */
package app.campaign.di

import app.analytics.events.FirebaseMixpanelHolder
import app.prefs.AppPreferences
import app.promo.repository.AstroBalanceTrackerImpl
import session.UserSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProductRepositoryDefinition = { scope: Scope, parameters: ParametersHolder ->
    AstroBalanceTrackerImpl(
        astroBalanceAnaltics = scope.get<FirebaseMixpanelHolder>(),
        userSession = scope.get<UserSession>(),
        appPreference = scope.get<AppPreferences>()
    )
}
