/*
 * Marks settings Loading, computes the result on the use case's dispatcher, then publishes that
 * result from the caller's context.
 */
package app.payment.presentation

import app.payment.domain.PaymentSettingFetchCoroutine
import kotlinx.coroutines.withContext

internal suspend fun PaymentSettingViewModel.getPaymentAccounts() {
    mutableSettingState.value = CardListState.Loading

    // Runs on the use case's own dispatcher
    val settingState = withContext(getPaymentSettingUseCase.dispatcher) {
        PaymentSettingFetchCoroutine(getPaymentSettingUseCase)(this)
    }

    // This assignment stays outside withContext because LiveData.setValue must run on the main
    // thread.
    mutableSettingState.value = settingState
}
