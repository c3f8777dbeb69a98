/*
 * Builds a GetGopayBalanceUseCase on every call from two scope lookups by class, without
 * qualifiers or parameters; params is unused.
 */
package app.di5

import app.dispatchers.BaseDispatchers
import app.payment.GoPayApi
import app.payment.card.GetGopayBalanceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition for [GetGopayBalanceUseCase].
 */
object ItemFactoryDefinition : (Scope, ParametersHolder) -> GetGopayBalanceUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): GetGopayBalanceUseCase {
        // ioDispatcher gets BaseDispatchers.dispatcher(), while gopayRepository is the GoPayApi
        // resolved from the same scope.
        return GetGopayBalanceUseCase(
            ioDispatcher = scope.get<BaseDispatchers>(BaseDispatchers::class, null, null).dispatcher(),
            gopayRepository = scope.get(GoPayApi::class, null, null),
        )
    }
}
