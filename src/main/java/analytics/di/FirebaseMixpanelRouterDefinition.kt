/*
 * Builds a FirebaseMixpanelRouter for Koin from the Firebase and Mixpanel trackers resolved by
 * qualifier, ignoring parameters.
 */
package analytics.di

import app.analytics.events.FirebaseMixpanelRouter
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object FirebaseMixpanelRouterDefinition :
    Function2<Scope, ParametersHolder, FirebaseMixpanelRouter> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = FirebaseMixpanelRouter(
        scope.get(named("firebase_analytics")),
        scope.get(named("mixpanel_analytics"))
    )
}
