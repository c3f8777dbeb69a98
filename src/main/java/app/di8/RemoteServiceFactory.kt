package app.di8

import app.cart.delivery.GetVoucherTermsConditionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * promoRepository is resolved by inferred type. Runtime parameters are never read.
 */
val RemoteServiceFactory: Function2<Scope, ParametersHolder, GetVoucherTermsConditionUseCase> = { scope, _ ->
    GetVoucherTermsConditionUseCase(
        promoRepository = scope.get()
    )
}
