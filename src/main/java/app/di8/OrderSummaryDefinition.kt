/*
 * Builds an OrderCalculateUseCase for OrderModule's factory registration, so each request gets a
 * new instance.
 */
package app.di8

import app.cart.delivery.OrderCalculateUseCase
import app.dispatchers.BaseDispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderSummaryDefinition : Function2<Scope, ParametersHolder, OrderCalculateUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OrderCalculateUseCase {
        // Four arguments: io() from the BaseDispatchers in the scope, then three resolved by
        // inferred constructor types.
        return OrderCalculateUseCase(
            p1.get<BaseDispatchers>().io(),
            p1.get(), p1.get(), p1.get()
        )
    }
}
