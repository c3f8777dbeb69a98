package app.cart.di

import app.discount.DiscountInfoBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CartUseCaseDefinition {
    /**
     * Hands out the DiscountInfoBuilder object for its factory registration.
     */
    operator fun invoke(scope: Scope, params: ParametersHolder) = DiscountInfoBuilder
}
