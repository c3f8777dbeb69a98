/*
 * Fetches the e-wallet balance and posts Success or a wrapped Fail into unlinkPageState; this path
 * never sets Idle or Empty.
 */
package app.payment.presentation

import app.errors.wrapHttpError

suspend fun ShopeePaySettingViewModel.checkLinked() {
    xenditEWalletRepository.fetchEWalletBalance().fold(
        onSuccess = { balance ->
            unlinkPageState.value = ShopeePayBalanceState.Success(balance)
        },
        onFailure = { error ->
            unlinkPageState.value = ShopeePayBalanceState.Fail(error.wrapHttpError())
        }
    )
}
