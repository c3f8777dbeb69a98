/*
 * Builds OrderSettingRepositoryImpl from a settings service, a settings mapper and a data store
 * manager, each looked up by type in the given Koin scope.
 */
package app.orderdata.di

import app.refund.repository2.OrderSettingRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderSettingDefinition : (Scope, ParametersHolder) -> OrderSettingRepositoryImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OrderSettingRepositoryImpl {
        return OrderSettingRepositoryImpl(
            orderSettingService = scope.get(),
            orderSettingMapper = scope.get(),
            dataStoreManager = scope.get()
        )
    }
}
