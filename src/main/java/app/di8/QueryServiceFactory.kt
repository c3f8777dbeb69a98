/*
 * Creates a GetPromoVoucherListUseCase over a scope-resolved promo repository.
 * DashboardViewModelFactory requests this type explicitly.
 */
package app.di8

import app.cart.delivery.GetPromoVoucherListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val QueryServiceFactory: Function2<Scope, ParametersHolder, GetPromoVoucherListUseCase> = { scope, _ ->
    GetPromoVoucherListUseCase(
        promoRepository = scope.get()
    )
}
