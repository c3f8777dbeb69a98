/*
 * Polls the e-wallet balance for Ovo or ShopeePay until it is no longer pending, making at most
 * six fetches spaced two seconds apart. It returns the last balance model, or null when the wallet
 * type is not supported or the last fetch failed.
 */
package app.payment.card

import com.fendavel.shop.data.payment.model.XenditEWalletBalanceDataModel
import com.fendavel.shop.feature.payment.model.ActivationWalletType
import kotlinx.coroutines.delay

class XenditBalanceLoop(
    private val walletType: ActivationWalletType,
    private val useCase: XenditBalanceUseCase,
) {
    suspend operator fun invoke(): XenditEWalletBalanceDataModel? {
        // Other wallet types return null here, before any delay.
        var returnedResult: Result<XenditEWalletBalanceDataModel> = fetchBalance() ?: return null
        val maxInt = 6
        // Fetch again every 2 seconds while the fetch failed or the balance is still pending
        repeat(maxInt-1) {
            val currentResultPending = returnedResult.let {
                // A success with a null status counts as final, since it is compared as an empty
                // string.
                it.isSuccess && (it.status() ?: "") != "PENDING"
            }
            // This skips only the current pass, but returnedResult no longer changes, so the
            // remaining passes do nothing.
            if (currentResultPending) return@repeat
            delay(2_000)
            returnedResult = fetchBalance() ?: Result.failure(Throwable())
        }
        // A balance still PENDING after all fetches is returned, not dropped.
        if (returnedResult.isFailure) {
            return null
        }
        return returnedResult.getOrNull()
    }

    private suspend fun fetchBalance(): Result<XenditEWalletBalanceDataModel>? {
        return when (walletType) {
            is ActivationWalletType.Ovo -> useCase.xenditEWalletRepository.getEWalletBalance()
            is ActivationWalletType.ShopeePay -> useCase.xenditEWalletRepository.fetchEWalletBalance()
            else -> null
        }
    }

    private fun Result<XenditEWalletBalanceDataModel>.status(): String? {
        return getOrNull()?.status
    }
}
