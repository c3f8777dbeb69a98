/*
 * Builds a RegistrationEventTracker for Koin from trackers resolved by qualifier, without reading
 * the parameters.
 */
package analytics.di

import app.analytics.events.RegistrationEventTracker
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object RegistrationEventTrackerDefinition : Function2<Scope, ParametersHolder, RegistrationEventTracker> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = RegistrationEventTracker(
        scope.get(named("collective_analytics")),
        scope.get(named("branch_analytics"))
    )
}
