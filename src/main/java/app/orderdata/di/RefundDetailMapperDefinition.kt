/*
 * Instantiates RefundDetailMapper directly for Koin, with no lookups in the scope and no use of
 * parameters.
 */
package app.orderdata.di

import app.mapper.order.RefundDetailMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RefundDetailMapperDefinition : (Scope, ParametersHolder) -> RefundDetailMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RefundDetailMapper {
        return RefundDetailMapper()
    }
}
