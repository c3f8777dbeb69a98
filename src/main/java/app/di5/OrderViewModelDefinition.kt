package app.di5

import app.dispatchers.BaseDispatchers
import app.payment.card.GetEWalletBalanceUseCase
import app.payment.presentation.ContinuePaymentViewModel
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import order.datasource.Logger

/**
 * Koin view model definition for [ContinuePaymentViewModel].
 *
 * Pulls dispatchers, repository, use case, and logger from the scope and wires them into
 * [ContinuePaymentViewModel].
 */
class OrderViewModelDefinition : (vd0.h, sd0.a_2) -> ContinuePaymentViewModel {
    override fun invoke(
        scope: vd0.h,
        params: sd0.a_2,
    ): ContinuePaymentViewModel {
        // Unlike the use case definitions, dispatchers receives the whole BaseDispatchers rather
        // than dispatcher(); all four dependencies are resolved by class only.
        return ContinuePaymentViewModel(
            baseDispatchers = scope.a(null, BaseDispatchers::class, null) as BaseDispatchers,
            orderRepository = scope.a(null, OrderDataRepository::class, null) as OrderDataRepository,
            getEWalletBalanceUseCase = scope.a(null, GetEWalletBalanceUseCase::class, null) as GetEWalletBalanceUseCase,
            orderAnalyticRepository = scope.a(null, Logger::class, null) as Logger,
        )
    }
}
