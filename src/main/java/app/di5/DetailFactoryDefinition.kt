package app.di5

import app.dispatchers.BaseDispatchers
import app.payment.XenditEWalletApi
import app.payment.card.XenditBalanceUseCase

/**
 * Definition that builds [XenditBalanceUseCase] from the scoped dispatcher and XenditEWalletApi;
 * params is unused.
 */
object DetailFactoryDefinition : (vd0.h, sd0.a_2) -> XenditBalanceUseCase {
    override fun invoke(
        scope: vd0.h,
        params: sd0.a_2,
    ): XenditBalanceUseCase {
        return XenditBalanceUseCase(
            ioDispatcher = (scope.a(null, BaseDispatchers::class, null) as BaseDispatchers).dispatcher(),
            xenditEWalletRepository = scope.a(null, XenditEWalletApi::class, null) as XenditEWalletApi,
        )
    }
}
