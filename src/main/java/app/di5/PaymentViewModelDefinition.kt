package app.di5

import app.payment.PaymentApi
import app.payment.XenditEWalletApi
import app.payment.presentation.OvoSettingViewModel
import session.UserSession

/**
 * Koin view model definition for [OvoSettingViewModel].
 */
class PaymentViewModelDefinition : (vd0.h, sd0.a_2) -> OvoSettingViewModel {
    override fun invoke(
        scope: vd0.h,
        params: sd0.a_2,
    ): OvoSettingViewModel {
        // Resolves XenditEWalletApi, PaymentApi and UserSession from the scope by class; params is
        // unused, so every instance is wired identically.
        return OvoSettingViewModel(
            xenditEWalletRepository = scope.a(null, XenditEWalletApi::class, null) as XenditEWalletApi,
            paymentRepository = scope.a(null, PaymentApi::class, null) as PaymentApi,
            userSession = scope.a(null, UserSession::class, null) as UserSession,
        )
    }
}
