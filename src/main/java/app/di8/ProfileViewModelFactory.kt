/*
 * Assembles a PromoViewModel from loyalty and promo repositories, the user session, preference and
 * three analytics objects, each resolved by type from the scope. ParametersHolder is ignored.
 */
package app.di8

import app.cart.presentation.PromoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProfileViewModelFactory: Function2<Scope, ParametersHolder, PromoViewModel> = { scope, _ ->
    PromoViewModel(
        loyaltyRepository = scope.get(),
        promoRepository = scope.get(),
        userSession = scope.get(),
        dynamicOngkirAnalytics = scope.get(),
        preference = scope.get(),
        promoAnalytics = scope.get(),
        voucherGimmickAnalytics = scope.get()
    )
}
