/*
 * Returns a new EmptyService on each call. Neither the scope nor the parameters are read.
 */
package app.di8

import app.cart.delivery.EmptyService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val EmptyServiceFactory: Function2<Scope, ParametersHolder, EmptyService> = { _, _ ->
    EmptyService()
}
