/*
 * Creates a GetGoPayStatusUseCase by passing it a single scope-resolved argument by position.
 */
package app.di8

import app.cart.delivery.GetGoPayStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CacheServiceFactory: Function2<Scope, ParametersHolder, GetGoPayStatusUseCase> = { scope, _ ->
    GetGoPayStatusUseCase(scope.get())
}
