/*
 * Yields a newly constructed OrderCancelReasonMapper on every call, matching a Koin definition's
 * scope-and-parameters signature without using either argument.
 */
package app.orderdata.di

import app.mapper.order.OrderCancelReasonMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderCancelReasonMapperDefinition : (Scope, ParametersHolder) -> OrderCancelReasonMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OrderCancelReasonMapper {
        return OrderCancelReasonMapper()
    }
}
