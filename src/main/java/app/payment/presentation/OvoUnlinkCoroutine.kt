/*
 * Unlinks the e-wallet and refreshes the payment options when OVO was the selected method. It then
 * marks the state empty, or records the error.
 */
package app.payment.presentation

import app.errors.wrapHttpError

suspend fun OvoSettingViewModel.unlinkOvo() {
    xenditEWalletRepository.unlinkEWallet().onSuccess {
        val selectedPayment = paymentRepository.fetchPaymentState()
        // A null selected payment skips the refresh, and the state is set to Empty either way.
        if (selectedPayment?.paymentChannelCode == "ID_OVO") paymentRepository.refreshPaymentOptions()
        uiState.value = XenditEWalletBalanceState.Empty
    }.onFailure { throwable ->
        uiState.value = XenditEWalletBalanceState.Failure(throwable.wrapHttpError())
    }
}
