/*
 * Produces a ScheduledDeliveryUseCase for Koin, handing it the dispatcher taken from
 * BaseDispatchers and a cart repository resolved by type.
 */
package app.di8

import app.cart.delivery.ScheduledDeliveryUseCase
import app.dispatchers.BaseDispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DataServiceFactory: Function2<Scope, ParametersHolder, ScheduledDeliveryUseCase> = { scope, _ ->
    ScheduledDeliveryUseCase(
        dispatcher = scope.get<BaseDispatchers>().dispatcher(),
        cartRepository = scope.get()
    )
}
