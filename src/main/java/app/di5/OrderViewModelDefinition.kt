package app.di5

import app.dispatchers.BaseDispatchers
import app.payment.card.GetEWalletBalanceUseCase
import app.payment.presentation.ContinuePaymentViewModel
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import order.datasource.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin view model definition for [ContinuePaymentViewModel].
 *
 * Pulls dispatchers, repository, use case, and logger from the scope and wires them into
 * [ContinuePaymentViewModel].
 */
class OrderViewModelDefinition : (Scope, ParametersHolder) -> ContinuePaymentViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): ContinuePaymentViewModel {
        // Unlike the use case definitions, dispatchers receives the whole BaseDispatchers rather
        // than dispatcher(); all four dependencies are resolved by class only.
        return ContinuePaymentViewModel(
            baseDispatchers = scope.get(BaseDispatchers::class, null, null),
            orderRepository = scope.get(OrderDataRepository::class, null, null),
            getEWalletBalanceUseCase = scope.get(GetEWalletBalanceUseCase::class, null, null),
            orderAnalyticRepository = scope.get(Logger::class, null, null),
        )
    }
}
