/*
 * Constructs a plain ReorderMapper for Koin, reading nothing from the scope or the parameters.
 */
package app.orderdata.di

import app.mapper.order.ReorderMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReorderMapperDefinition : (Scope, ParametersHolder) -> ReorderMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReorderMapper {
        return ReorderMapper()
    }
}
