/*
 * Assembles UserCartPreferences for Koin from scope-resolved session, preference and analytics
 * objects.
 */
package app.di8

import app.analytics.events.MultiEngineAnalyticsTracker
import app.cart.delivery.UserCartPreferences
import app.dispatchers.BaseDispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The IO dispatcher comes from calling dispatcher() on the BaseDispatchers entry. The tracker is
 * looked up explicitly under the MultiEngineAnalyticsTracker type.
 */
val CoreServiceFactory: Function2<Scope, ParametersHolder, UserCartPreferences> = { scope, _ ->
    UserCartPreferences(
        ioDispatcher = scope.get<BaseDispatchers>().dispatcher(),
        userSession = scope.get(),
        preference = scope.get(),
        orderAnalytics = scope.get<MultiEngineAnalyticsTracker>()
    )
}
