package app.di5

import app.analytics.events.OrderFailureTracker
import app.dispatchers.BaseDispatchers
import app.payment.PaymentApi
import app.order.tipping.BranchPurchaseAnalyticsUseCase
import app.payment.card.PaymentListenUrlUseCase
import app.payment.presentation.PaymentCallbackViewModel
import session.UserSession
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import order.datasource.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin view model definition for [PaymentCallbackViewModel].
 */
object CheckoutViewModelDefinition : (Scope, ParametersHolder) -> PaymentCallbackViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PaymentCallbackViewModel {
        // Eight lookups by class. dispatcher takes BaseDispatchers.dispatcher(), and recipesData
        // receives the PaymentListenUrlUseCase. PaymentStatusViewModel also resolves
        // OrderDataRepository and BranchPurchaseAnalyticsUseCase, so changing how they are
        // registered affects both view models.
        return PaymentCallbackViewModel(
            ioDispatcher = scope.get<BaseDispatchers>(BaseDispatchers::class, null, null).dispatcher(),
            paymentRepository = scope.get(PaymentApi::class, null, null),
            paymentListenUrlUseCase = scope.get(PaymentListenUrlUseCase::class, null, null),
            orderDataRepository = scope.get(OrderDataRepository::class, null, null),
            paymentAnalytics = scope.get(OrderFailureTracker::class, null, null),
            userSession = scope.get(UserSession::class, null, null),
            branchPurchaseAnalyticsUseCase = scope.get(BranchPurchaseAnalyticsUseCase::class, null, null),
            orderAnalyticRepository = scope.get(Logger::class, null, null),
        )
    }
}
