/*
 * Constructs a WelroTraUseCase from a fused location provider client and a customer data
 * repository, both taken from the Koin scope.
 */
package app.di8

import app.cart.delivery.WelroTraUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LocationServiceFactory: Function2<Scope, ParametersHolder, WelroTraUseCase> = { scope, _ ->
    WelroTraUseCase(
        fusedLocationProviderClient = scope.get(),
        customerDataRepository = scope.get()
    )
}
