/*
 * Builds an EcommerceAnalyticsTracker for Koin from four trackers, each fetched by its qualifier,
 * without reading the parameters.
 */
package analytics.di

import app.analytics.events.EcommerceAnalyticsTracker
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object CleverTapBranchFirebaseMixpanelDefinition :
    Function2<Scope, ParametersHolder, EcommerceAnalyticsTracker> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) =  EcommerceAnalyticsTracker(
        scope.get(named("clevertap_analytics")),
        scope.get(named("branch_analytics")),
        scope.get(named("firebase_analytics")),
        scope.get(named("mixpanel_analytics"))
    )
}
