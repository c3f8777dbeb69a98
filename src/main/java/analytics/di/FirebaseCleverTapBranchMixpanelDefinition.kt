/*
 * Builds a CartAnalyticsRouter for Koin from four trackers fetched by qualifier, without reading
 * the parameters.
 */
package analytics.di

import app.analytics.events.CartAnalyticsRouter
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object FirebaseCleverTapBranchMixpanelDefinition :
    Function2<Scope, ParametersHolder, CartAnalyticsRouter> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = CartAnalyticsRouter(
        scope.get(named("firebase_analytics")),
        scope.get(named("clevertap_analytics")),
        scope.get(named("branch_analytics")),
        scope.get(named("mixpanel_analytics"))
    )
}
