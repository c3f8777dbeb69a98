/*
 * Returns a new OrderWidgetMapper each time it is invoked, ignoring both the Koin scope and the
 * supplied parameters.
 */
package app.orderdata.di

import app.mapper.order.OrderWidgetMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderWidgetMapperDefinition : (Scope, ParametersHolder) -> OrderWidgetMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OrderWidgetMapper {
        return OrderWidgetMapper()
    }
}
