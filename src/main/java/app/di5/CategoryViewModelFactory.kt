package app.di5

import app.dispatchers.BaseDispatchers
import app.payment.CardApi
import app.payment.PaymentApi
import app.payment.presentation.CreditDetailViewModel

/**
 * Builds the credit detail view model for the given scope; the parameters passed in are not used.
 */
class CategoryViewModelFactory : Function2<vd0.h, sd0.a_2, CreditDetailViewModel> {
    override fun invoke(scope: vd0.h, parameters: sd0.a_2): CreditDetailViewModel {
        // Each dependency is looked up by its class alone, with no qualifier or parameters.
        return CreditDetailViewModel(
            baseDispatchers = scope.a<BaseDispatchers>(null, BaseDispatchers::class, null),
            cardRepository = scope.a<CardApi>(null, CardApi::class, null),
            paymentRepository = scope.a<PaymentApi>(
                null,
                PaymentApi::class,
                null
            )
        )
    }
}
