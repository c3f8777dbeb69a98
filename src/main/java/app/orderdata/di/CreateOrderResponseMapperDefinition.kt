/*
 * Builds a new CreateOrderResponseMapper with no arguments, in the shape of a Koin definition that
 * takes a scope and parameters.
 */
package app.orderdata.di

import app.mapper.order.CreateOrderResponseMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateOrderResponseMapperDefinition : (Scope, ParametersHolder) -> CreateOrderResponseMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CreateOrderResponseMapper {
        return CreateOrderResponseMapper()
    }
}
