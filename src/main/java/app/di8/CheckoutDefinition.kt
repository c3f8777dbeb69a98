/*
 * Supplies Koin with a function that builds a CartCreateOrderUseCase; OrderModule registers it
 * with factory, so each request gets a new instance.
 */
package app.di8

import app.cart.delivery.CartCreateOrderUseCase
import app.dispatchers.BaseDispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckoutDefinition : Function2<Scope, ParametersHolder, CartCreateOrderUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CartCreateOrderUseCase {
        // Nine arguments: io() from BaseDispatchers, then eight get() calls whose types the
        // compiler infers from the constructor, and any type with no definition makes Koin throw.
        return CartCreateOrderUseCase(  
            p1.get<BaseDispatchers>().io(),
            p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get()
        )
    }
}
