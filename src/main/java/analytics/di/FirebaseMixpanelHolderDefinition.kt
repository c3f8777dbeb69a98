/*
 * Builds a FirebaseMixpanelHolder for Koin from trackers registered as "firebase_analytics" and
 * "mixpanel_analytics"; parameters are unused.
 */
package analytics.di

import app.analytics.events.FirebaseMixpanelHolder
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object FirebaseMixpanelHolderDefinition : Function2<Scope, ParametersHolder, FirebaseMixpanelHolder> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FirebaseMixpanelHolder = FirebaseMixpanelHolder(
        scope.get(named("firebase_analytics")),
        scope.get(named("mixpanel_analytics"))
    )
}
