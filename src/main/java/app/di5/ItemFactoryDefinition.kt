package app.di5

import app.dispatchers.BaseDispatchers
import app.payment.GoPayApi
import app.payment.card.GetGopayBalanceUseCase

/**
 * Koin factory definition for [GetGopayBalanceUseCase].
 */
object ItemFactoryDefinition : (vd0.h, sd0.a_2) -> GetGopayBalanceUseCase {
    override fun invoke(
        scope: vd0.h,
        params: sd0.a_2,
    ): GetGopayBalanceUseCase {
        // Takes only the dispatcher from BaseDispatchers.dispatcher() and GoPayApi from the scope;
        // params is never read.
        return GetGopayBalanceUseCase(
            ioDispatcher = (scope.a(null, BaseDispatchers::class, null) as BaseDispatchers).dispatcher(),
            gopayRepository = scope.a(null, GoPayApi::class, null) as GoPayApi,
        )
    }
}
