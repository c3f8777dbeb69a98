/*
 * Hands Koin a freshly created OrderSettingMapper; nothing from the scope or parameters is needed
 * to build it.
 */
package app.orderdata.di

import app.mapper.order.OrderSettingMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderSettingMapperDefinition : (Scope, ParametersHolder) -> OrderSettingMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OrderSettingMapper {
        return OrderSettingMapper()
    }
}
