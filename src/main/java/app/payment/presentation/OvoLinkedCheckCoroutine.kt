/*
 * Loads the e-wallet balance and publishes it, or a wrapped HTTP error, to the OVO settings state.
 */
package app.payment.presentation

import app.errors.wrapHttpError

suspend fun OvoSettingViewModel.checkOvoLinked() {
    xenditEWalletRepository.getEWalletBalance().onSuccess { balance ->
        uiState.value = XenditEWalletBalanceState.LoadOvoData(balance)
    }.onFailure { throwable ->
        uiState.value = XenditEWalletBalanceState.Failure(throwable.wrapHttpError())
    }
}
