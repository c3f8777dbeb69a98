/*
 * Constructs OrderCancelResponseMapper with no dependencies; whether one instance is shared
 * depends on how Koin registers this definition, not on this code.
 */
package app.orderdata.di

import app.mapper.order.OrderCancelResponseMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderCancelResponseMapperDefinition : (Scope, ParametersHolder) -> OrderCancelResponseMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OrderCancelResponseMapper {
        return OrderCancelResponseMapper()
    }
}
