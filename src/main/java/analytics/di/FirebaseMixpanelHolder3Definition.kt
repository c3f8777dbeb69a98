/*
 * Builds a FirebaseMixpanelHolder3 for Koin, resolving its Firebase and Mixpanel trackers by
 * qualifier and ignoring the parameters.
 */
package analytics.di

import app.analytics.events.FirebaseMixpanelHolder3
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object FirebaseMixpanelHolder3Definition : Function2<Scope, ParametersHolder, FirebaseMixpanelHolder3> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FirebaseMixpanelHolder3 = FirebaseMixpanelHolder3(
        scope.get(named("firebase_analytics")),
        scope.get(named("mixpanel_analytics"))
    )
}
