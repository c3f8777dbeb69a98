/*
 * Builds a CollectiveAnalyticsHolder for Koin, passing it the BranchTracker registered as
 * "collective_analytics"; the parameters holder is never read.
 */
package analytics.di

import analytics.branch.BranchTracker
import app.analytics.events.CollectiveAnalyticsHolder
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object CollectiveAnalyticsHolderDefinition : Function2<Scope, ParametersHolder, CollectiveAnalyticsHolder> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CollectiveAnalyticsHolder = CollectiveAnalyticsHolder(
        scope.get<BranchTracker>(
            named("collective_analytics")
        )
    )
}
