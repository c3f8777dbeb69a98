/*
 * Builds a CollectiveAnalyticsRelay for Koin, handing its constructor the BranchTracker qualified
 * as "collective_analytics"; parameters are ignored.
 */
package analytics.di

import analytics.branch.BranchTracker
import app.analytics.events.CollectiveAnalyticsRelay
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object CollectiveAnalyticsRelayDefinition : Function2<Scope, ParametersHolder, CollectiveAnalyticsRelay> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CollectiveAnalyticsRelay = CollectiveAnalyticsRelay(
        scope.get<BranchTracker>(
            named("collective_analytics")
        )
    )
}
