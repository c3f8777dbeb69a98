package app.di5

import app.payment.domain.PaymentSettingDependencies
import app.payment.presentation.PaymentSettingViewModel

/**
 * Definition that builds [PaymentSettingViewModel] from the single PaymentSettingDependencies
 * bundle in the scope.
 */
class TrackingViewModelDefinition : (vd0.h, sd0.a_2) -> PaymentSettingViewModel {
    override fun invoke(
        scope: vd0.h,
        params: sd0.a_2,
    ): PaymentSettingViewModel {
        return PaymentSettingViewModel(
            getPaymentSettingUseCase = scope.a(null, PaymentSettingDependencies::class, null) as PaymentSettingDependencies,
        )
    }
}
