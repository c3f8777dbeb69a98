/*
 * Provides a plain OrderDetailMapper instance to Koin; the scope and parameter holder arguments go
 * unused here.
 */
package app.orderdata.di

import app.mapper.order.OrderDetailMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderDetailMapperDefinition : (Scope, ParametersHolder) -> OrderDetailMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OrderDetailMapper {
        return OrderDetailMapper()
    }
}
