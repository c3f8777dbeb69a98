/*
 * Assembles an OrderAnalyticsTracker by resolving its three collaborators from the Koin scope, so
 * all three must be registered before this definition runs.
 */
package app.orderdata.di

import app.refund.repository2.OrderAnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderAnalysisDefinition : (Scope, ParametersHolder) -> OrderAnalyticsTracker {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderAnalyticsTracker {
        return OrderAnalyticsTracker(
            orderAnalytics = scope.get(),
            orderAnalysisModelFactory = scope.get(),
            userIndicatorExperienceAnalytics = scope.get()
        )
    }
}
