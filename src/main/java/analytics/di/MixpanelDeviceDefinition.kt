/*
 * Builds an AnalyticsSessionHolder for Koin from a qualified tracker plus the unqualified
 * UserSession definition, ignoring the parameters.
 */
package analytics.di

import analytics.branch.BranchTracker
import app.analytics.events.AnalyticsSessionHolder
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import session.UserSession

object MixpanelDeviceDefinition : Function2<Scope, ParametersHolder, AnalyticsSessionHolder> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AnalyticsSessionHolder = AnalyticsSessionHolder(
        scope.get<BranchTracker>(
            named("mixpanel_analytics")
        ),
        scope.get<UserSession>()
    )
}
