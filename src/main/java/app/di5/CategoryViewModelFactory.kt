/*
 * A Koin factory function that builds a CreditDetailViewModel, resolving its dispatchers, card API
 * and payment API from the given scope.
 */
package app.di5

import app.dispatchers.BaseDispatchers
import app.payment.CardApi
import app.payment.PaymentApi
import app.payment.presentation.CreditDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CategoryViewModelFactory : Function2<Scope, ParametersHolder, CreditDetailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreditDetailViewModel {
        // Each dependency is looked up by class with no qualifier and no parameters, and the
        // ParametersHolder passed in is not used.
        return CreditDetailViewModel(
            baseDispatchers = scope.get<BaseDispatchers>(BaseDispatchers::class, null, null),
            cardRepository = scope.get<CardApi>(CardApi::class, null, null),
            paymentRepository = scope.get<PaymentApi>(
                PaymentApi::class,
                null,
                null
            )
        )
    }
}
