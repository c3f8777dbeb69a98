/*
 * Returns a new OrderCalculateMapper on each call; the Koin scope and parameters are passed in but
 * never consulted.
 */
package app.orderdata.di

import app.mapper.order.OrderCalculateMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderCalculateMapperDefinition : (Scope, ParametersHolder) -> OrderCalculateMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OrderCalculateMapper {
        return OrderCalculateMapper()
    }
}
