/*
 * Builds a CollectiveAnalyticsHolder2 for Koin around the one BranchTracker registered with the
 * "collective_analytics" qualifier; the parameters holder goes unused.
 */
package analytics.di

import analytics.branch.BranchTracker
import app.analytics.events.CollectiveAnalyticsHolder2
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object CollectiveAnalyticsDefinition : Function2<Scope, ParametersHolder, CollectiveAnalyticsHolder2> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CollectiveAnalyticsHolder2 = CollectiveAnalyticsHolder2(
        scope.get<BranchTracker>(
            named("collective_analytics")
        )
    )
}
