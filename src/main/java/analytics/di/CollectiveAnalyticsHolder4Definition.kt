/*
 * Builds a CollectiveAnalyticsHolder4 for Koin from the BranchTracker named
 * "collective_analytics", ignoring any parameters passed in.
 */
package analytics.di

import analytics.branch.BranchTracker
import app.analytics.events.CollectiveAnalyticsHolder4
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object CollectiveAnalyticsHolder4Definition : Function2<Scope, ParametersHolder, CollectiveAnalyticsHolder4> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CollectiveAnalyticsHolder4 = CollectiveAnalyticsHolder4(
        scope.get<BranchTracker>(
            named("collective_analytics")
        ),
    )
}
