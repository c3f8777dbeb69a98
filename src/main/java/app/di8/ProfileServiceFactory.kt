package app.di8

import app.cart.delivery.GetVoucherConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * promoRepository is resolved from the scope. The parameters holder goes unused.
 */
val ProfileServiceFactory: Function2<Scope, ParametersHolder, GetVoucherConfigUseCase> = { scope, _ ->
    GetVoucherConfigUseCase(
        promoRepository = scope.get()
    )
}
