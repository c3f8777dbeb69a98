/*
 * Builds a PaymentStatusViewModel on each call from seven dependencies looked up by class in the
 * given scope; params is never read.
 */
package app.di5

import app.dispatchers.BaseDispatchers
import app.payment.PaymentApi
import app.order.tipping.BranchPurchaseAnalyticsUseCase
import app.payment.card.GetPaymentStatusUseCase
import app.payment.presentation.PaymentStatusViewModel
import app.prefs.AppPreferences
import session.UserSession
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin view model definition for [PaymentStatusViewModel].
 */
object OrderSummaryViewModelDefinition : (Scope, ParametersHolder) -> PaymentStatusViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PaymentStatusViewModel {
        // The baseDispatchers argument gets BaseDispatchers.dispatcher(), not the whole object.
        // CheckoutViewModelDefinition also resolves OrderDataRepository and
        // BranchPurchaseAnalyticsUseCase, so changing their registration affects both view models.
        // Any class missing from the scope makes scope.get throw.
        return PaymentStatusViewModel(
            baseDispatchers = scope.get<BaseDispatchers>(BaseDispatchers::class, null, null).dispatcher(),
            paymentRepository = scope.get(PaymentApi::class, null, null),
            orderDataRepository = scope.get(OrderDataRepository::class, null, null),
            paymentStatusUseCase = scope.get(GetPaymentStatusUseCase::class, null, null),
            preference = scope.get(AppPreferences::class, null, null),
            userSession = scope.get(UserSession::class, null, null),
            branchPurchaseAnalyticsUseCase = scope.get(BranchPurchaseAnalyticsUseCase::class, null, null),
        )
    }
}
