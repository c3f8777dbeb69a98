package app.di5

import app.dispatchers.BaseDispatchers
import app.payment.card.GetPaymentStatusUseCase
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository

/**
 * Koin factory definition for [GetPaymentStatusUseCase].
 */
object OrderRepositoryDefinition : (vd0.h, sd0.a_2) -> GetPaymentStatusUseCase {
    override fun invoke(
        scope: vd0.h,
        params: sd0.a_2,
    ): GetPaymentStatusUseCase {
        // The use case receives BaseDispatchers.dispatcher(), not the holder itself, plus the
        // order repository from the scope.
        return GetPaymentStatusUseCase(
            ioDispatcher = (scope.a(null, BaseDispatchers::class, null) as BaseDispatchers).dispatcher(),
            orderDataRepository = scope.a(null, OrderDataRepository::class, null) as OrderDataRepository,
        )
    }
}
