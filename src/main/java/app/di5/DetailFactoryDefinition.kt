/*
 * Koin factory that builds an XenditBalanceUseCase from the scope each time it is invoked; params
 * is unused.
 */
package app.di5

import app.dispatchers.BaseDispatchers
import app.payment.XenditEWalletApi
import app.payment.card.XenditBalanceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DetailFactoryDefinition : (Scope, ParametersHolder) -> XenditBalanceUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): XenditBalanceUseCase {
        // Only two lookups: BaseDispatchers, reduced to its dispatcher(), and XenditEWalletApi.
        return XenditBalanceUseCase(
            ioDispatcher = scope.get<BaseDispatchers>(BaseDispatchers::class, null, null).dispatcher(),
            xenditEWalletRepository = scope.get(XenditEWalletApi::class, null, null),
        )
    }
}
