/*
 * Builds a FirebaseMixpanelHolder2 for Koin from the Firebase and Mixpanel trackers, each resolved
 * by qualifier; parameters are ignored.
 */
package analytics.di

import app.analytics.events.FirebaseMixpanelHolder2
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object FirebaseMixpanelHolder2Definition : Function2<Scope, ParametersHolder, FirebaseMixpanelHolder2> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FirebaseMixpanelHolder2 = FirebaseMixpanelHolder2(
        scope.get(named("firebase_analytics")),
        scope.get(named("mixpanel_analytics"))
    )
}
