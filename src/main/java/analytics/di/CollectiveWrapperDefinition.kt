/*
 * Builds a CollectiveAnalyticsWrapper for Koin from the BranchTracker registered as
 * "collective_analytics"; nothing in parameters is used.
 */
package analytics.di

import analytics.branch.BranchTracker
import app.analytics.events.CollectiveAnalyticsWrapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object CollectiveWrapperDefinition : Function2<Scope, ParametersHolder, CollectiveAnalyticsWrapper> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CollectiveAnalyticsWrapper = CollectiveAnalyticsWrapper(
        scope.get<BranchTracker>(
            named("collective_analytics")
        )
    )
}
