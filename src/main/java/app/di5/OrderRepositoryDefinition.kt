/*
 * Builds a GetPaymentStatusUseCase on each call from BaseDispatchers' dispatcher() and the
 * OrderDataRepository resolved in the scope; params is ignored.
 */
package app.di5

import app.dispatchers.BaseDispatchers
import app.payment.card.GetPaymentStatusUseCase
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition for [GetPaymentStatusUseCase].
 */
object OrderRepositoryDefinition : (Scope, ParametersHolder) -> GetPaymentStatusUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): GetPaymentStatusUseCase {
        // OrderSummaryViewModelDefinition also resolves OrderDataRepository, so both depend on how
        // that repository is registered.
        return GetPaymentStatusUseCase(
            ioDispatcher = scope.get<BaseDispatchers>(BaseDispatchers::class, null, null).dispatcher(),
            orderDataRepository = scope.get(OrderDataRepository::class, null, null),
        )
    }
}
