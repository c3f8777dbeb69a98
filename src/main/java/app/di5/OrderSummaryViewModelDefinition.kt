package app.di5

import app.dispatchers.BaseDispatchers
import app.payment.PaymentApi
import app.order.tipping.BranchPurchaseAnalyticsUseCase
import app.payment.card.GetPaymentStatusUseCase
import app.payment.presentation.PaymentStatusViewModel
import app.prefs.AppPreferences
import session.UserSession
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository

/**
 * Koin view model definition for [PaymentStatusViewModel].
 */
object OrderSummaryViewModelDefinition : (vd0.h, sd0.a_2) -> PaymentStatusViewModel {
    override fun invoke(
        scope: vd0.h,
        params: sd0.a_2,
    ): PaymentStatusViewModel {
        // Needs GetPaymentStatusUseCase registered in the same scope, along with six other types.
        // dispatchers receives BaseDispatchers.dispatcher() rather than the holder, and lookups
        // run in argument order.
        return PaymentStatusViewModel(
            baseDispatchers = (scope.a(null, BaseDispatchers::class, null) as BaseDispatchers).dispatcher(),
            paymentRepository = scope.a(null, PaymentApi::class, null) as PaymentApi,
            orderDataRepository = scope.a(null, OrderDataRepository::class, null) as OrderDataRepository,
            paymentStatusUseCase = scope.a(null, GetPaymentStatusUseCase::class, null) as GetPaymentStatusUseCase,
            preference = scope.a(null, AppPreferences::class, null) as AppPreferences,
            userSession = scope.a(null, UserSession::class, null) as UserSession,
            branchPurchaseAnalyticsUseCase = scope.a(null, BranchPurchaseAnalyticsUseCase::class, null) as BranchPurchaseAnalyticsUseCase,
        )
    }
}
