/*
 * Builds an AnalyticsHolder for Koin from the single BranchTracker registered under the
 * "collective_analytics" qualifier; the parameters argument is not read.
 */
package analytics.di

import analytics.branch.BranchTracker
import app.analytics.events.AnalyticsHolder
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object AnalyticsHolderDefinition : Function2<Scope, ParametersHolder, AnalyticsHolder> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AnalyticsHolder = AnalyticsHolder(
        scope.get<BranchTracker>(
            named("collective_analytics")
        )
    )
}
