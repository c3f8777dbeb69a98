/*
 * Supplies a fresh CurrentMapper for a Koin definition; neither the scope nor the parameters are
 * read.
 */
package app.orderdata.di

import app.mapper.order.CurrentMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CurrentMapperDefinition : (Scope, ParametersHolder) -> CurrentMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CurrentMapper {
        return CurrentMapper()
    }
}
