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

/**
 * Koin view model definition for [PaymentCallbackViewModel].
 */
object CheckoutViewModelDefinition : (vd0.h, sd0.a_2) -> PaymentCallbackViewModel {
    override fun invoke(
        scope: vd0.h,
        params: sd0.a_2,
    ): PaymentCallbackViewModel {
        // Eight lookups by class. dispatcher takes BaseDispatchers.dispatcher(), and recipesData
        // receives the PaymentListenUrlUseCase. PaymentStatusViewModel also resolves
        // OrderDataRepository and BranchPurchaseAnalyticsUseCase, so changing how they are
        // registered affects both view models.
        return PaymentCallbackViewModel(
            ioDispatcher = (scope.a(null, BaseDispatchers::class, null) as BaseDispatchers).dispatcher(),
            paymentRepository = scope.a(null, PaymentApi::class, null) as PaymentApi,
            paymentListenUrlUseCase = scope.a(null, PaymentListenUrlUseCase::class, null) as PaymentListenUrlUseCase,
            orderDataRepository = scope.a(null, OrderDataRepository::class, null) as OrderDataRepository,
            paymentAnalytics = scope.a(null, OrderFailureTracker::class, null) as OrderFailureTracker,
            userSession = scope.a(null, UserSession::class, null) as UserSession,
            branchPurchaseAnalyticsUseCase = scope.a(null, BranchPurchaseAnalyticsUseCase::class, null) as BranchPurchaseAnalyticsUseCase,
            orderAnalyticRepository = scope.a(null, Logger::class, null) as Logger,
        )
    }
}
