/*
 * Builds an OvoSettingViewModel on each call from XenditEWalletApi, PaymentApi and UserSession,
 * each resolved by class in the scope; params is unused.
 */
package app.di5

import app.payment.PaymentApi
import app.payment.XenditEWalletApi
import app.payment.presentation.OvoSettingViewModel
import session.UserSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin view model definition for [OvoSettingViewModel].
 */
class PaymentViewModelDefinition : (Scope, ParametersHolder) -> OvoSettingViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): OvoSettingViewModel {
        // No dispatcher is resolved or passed here, so construction depends only on these three
        // lookups.
        return OvoSettingViewModel(
            xenditEWalletRepository = scope.get(XenditEWalletApi::class, null, null),
            paymentRepository = scope.get(PaymentApi::class, null, null),
            userSession = scope.get(UserSession::class, null, null),
        )
    }
}
