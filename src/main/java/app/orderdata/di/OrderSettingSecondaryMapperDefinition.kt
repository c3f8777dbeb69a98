/*
 * Creates OrderSettingSecondaryMapper through its no-argument constructor, as a named object
 * usable wherever Koin expects a definition lambda.
 */
package app.orderdata.di

import app.mapper.order.OrderSettingSecondaryMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderSettingSecondaryMapperDefinition : (Scope, ParametersHolder) -> OrderSettingSecondaryMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OrderSettingSecondaryMapper {
        return OrderSettingSecondaryMapper()
    }
}
