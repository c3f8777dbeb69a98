/*
 * Builds an OtpAnalyticsSender for Koin from two trackers resolved by qualifier, ignoring the
 * parameters.
 */
package analytics.di

import app.analytics.events.OtpAnalyticsSender
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object CollectiveBranchAnalyticsDefinition : Function2<Scope, ParametersHolder, OtpAnalyticsSender> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = OtpAnalyticsSender(
        scope.get(named("collective_analytics")),
        scope.get(named("branch_analytics"))
    )
}
