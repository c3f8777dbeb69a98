/*
 * Supplies RefundRequestMapper to Koin by calling its empty constructor; neither argument of
 * invoke contributes to the result.
 */
package app.orderdata.di

import app.mapper.order.RefundRequestMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RefundRequestMapperDefinition : (Scope, ParametersHolder) -> RefundRequestMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RefundRequestMapper {
        return RefundRequestMapper()
    }
}
