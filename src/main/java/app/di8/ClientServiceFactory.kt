/*
 * Constructs a PromoCodeValidator around a promo repository resolved from the Koin scope. The
 * parameters holder is unused.
 */
package app.di8

import app.cart.delivery.PromoCodeValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ClientServiceFactory: Function2<Scope, ParametersHolder, PromoCodeValidator> = { scope, _ ->
    PromoCodeValidator(
        promoRepository = scope.get()
    )
}
