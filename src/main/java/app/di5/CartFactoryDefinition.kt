package app.di5

import app.dispatchers.BaseDispatchers
import app.payment.CardApi
import app.payment.PaymentApi
import app.payment.card.FetchCreditCardDetailUseCase

/**
 * Koin factory definition for [FetchCreditCardDetailUseCase].
 */
object CartFactoryDefinition : (vd0.h, sd0.a_2) -> FetchCreditCardDetailUseCase {
    override fun invoke(
        scope: vd0.h,
        params: sd0.a_2,
    ): FetchCreditCardDetailUseCase {
        // Takes the dispatcher from BaseDispatchers.dispatcher(), plus both CardApi and
        // PaymentApi, all resolved from the scope by class.
        return FetchCreditCardDetailUseCase(
            ioDispatcher = (scope.a(null, BaseDispatchers::class, null) as BaseDispatchers).dispatcher(),
            cardRepository = scope.a(null, CardApi::class, null) as CardApi,
            paymentRepository = scope.a(null, PaymentApi::class, null) as PaymentApi,
        )
    }
}
