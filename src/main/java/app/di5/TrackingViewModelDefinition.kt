/*
 * Builds a PaymentSettingViewModel on each call from PaymentSettingDependencies resolved in the
 * scope; params is ignored.
 */
package app.di5

import app.payment.domain.PaymentSettingDependencies
import app.payment.presentation.PaymentSettingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TrackingViewModelDefinition : (Scope, ParametersHolder) -> PaymentSettingViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PaymentSettingViewModel {
        // The resolved PaymentSettingDependencies is handed over under the name
        // getPaymentSettingUseCase.
        return PaymentSettingViewModel(
            getPaymentSettingUseCase = scope.get(PaymentSettingDependencies::class, null, null),
        )
    }
}
