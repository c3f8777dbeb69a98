/*
 * Builds a new FetchCreditCardDetailUseCase each time Koin invokes it, resolving every dependency
 * from the given scope; params is never read.
 */
package app.di5

import app.dispatchers.BaseDispatchers
import app.payment.CardApi
import app.payment.PaymentApi
import app.payment.card.FetchCreditCardDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition for [FetchCreditCardDetailUseCase].
 */
object CartFactoryDefinition : (Scope, ParametersHolder) -> FetchCreditCardDetailUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): FetchCreditCardDetailUseCase {
        // ioDispatcher receives BaseDispatchers.dispatcher(), not the whole object; lookups carry
        // no qualifier or parameters, so an unregistered class makes scope.get throw.
        return FetchCreditCardDetailUseCase(
            ioDispatcher = scope.get<BaseDispatchers>(BaseDispatchers::class, null, null).dispatcher(),
            cardRepository = scope.get(CardApi::class, null, null),
            paymentRepository = scope.get(PaymentApi::class, null, null),
        )
    }
}
