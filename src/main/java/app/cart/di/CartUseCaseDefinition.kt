package app.cart.di

import app.discount.DiscountInfoBuilder
import app.koin2.ParametersHolder
import org.koin.core.scope.Scope

object CartUseCaseDefinition {
    /**
     * Builds a new DiscountInfoBuilder on each call, matching its factory registration.
     */
    operator fun invoke(scope: Scope, params: ParametersHolder) = DiscountInfoBuilder()
}
