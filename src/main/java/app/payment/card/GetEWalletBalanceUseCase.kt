/*
 * Loads e-wallet balances for a chosen wallet type and wraps them as one
 * BalanceLoadState.LoadBalanceState of payment UI items. The public invoke picks a branch.
 * getGoPay polls the status API with retries and joins each active option to its payment channel.
 * getXenditEWallet runs a balance loop on the injected use case's dispatcher. The aliases
 * toBalanceFormat and asCurrencyFormat both import the same util.formatPrice.
 */
package app.payment.card

import util.formatPrice as toBalanceFormat
import app.payment.GoPayApi
import app.payment.PaymentApi
import app.payment.model.PaymentTypeUiItem
import app.state2.BalanceLoadState
import util.formatPrice as asCurrencyFormat
import util.orZero
import com.fendavel.shop.feature.payment.model.ActivationWalletType
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class GetEWalletBalanceUseCase constructor(private val getXenditBalanceUseCase: XenditBalanceUseCase, private val goPayRepository: GoPayApi, private val paymentRepository: PaymentApi) {
    private suspend fun getGoPay(): Result<BalanceLoadState.LoadBalanceState> {
        // Together with the loop below, this makes at most six status calls and up to ten seconds
        // of waiting before giving up.
        var goPayStatus = goPayRepository.getGoPayStatus()
        var retryGetGoPayBalancePay = 0
        // Retry up to five more times, two seconds apart, while the status request fails
        while (retryGetGoPayBalancePay < 5 && goPayStatus.isFailure) {
            delay(2000)
            goPayStatus = goPayRepository.getGoPayStatus()
            retryGetGoPayBalancePay++
        }
        // Channels are fetched once, with no retry, after polling ends. If this request fails, the
        // whole call fails even when the status succeeded.
        val paymentChannels = paymentRepository.getPaymentChannels()
        return if ((goPayStatus.isSuccess && paymentChannels.isSuccess)) {
            val goPay = goPayStatus.getOrNull()
            val goPayList = arrayListOf<PaymentTypeUiItem>()
            // A null status body or null option list yields a successful empty list. An option
            // whose channel code matches no channel still produces an item with zero ids and empty
            // strings.
            goPay?.paymentOptions?.forEach { paymentOption ->
                val paymentChannel = paymentChannels.getOrNull()?.find { it.paymentChannelCode == paymentOption.paymentChannelCode }
                // The label is chosen by option name: wallet and pay-later options get a text
                // prefix before the formatted amount, and any other name shows the amount alone.
                val balance = when (paymentOption.name) {
                    "GOPAY_WALLET" -> {
                        "Saldo ${paymentOption.balance.asCurrencyFormat()}"
                    }

                    "PAY_LATER" -> {
                        "Tersedia ${paymentOption.balance.asCurrencyFormat()}"
                    }

                    else -> {
                        paymentOption.balance.asCurrencyFormat()
                    }
                }

                // Inactive options are dropped, so every item added carries active = true.
                if (paymentOption.active) {
                    goPayList.add(
                        PaymentTypeUiItem(
                            id = paymentChannel?.paymentChannelId.orZero(),
                            name = paymentChannel?.paymentChannelName.orEmpty(),
                            balance = paymentOption.balance.toDouble(),
                            balanceFmt = balance,
                            iconUrl = paymentChannel?.paymentChannelImageUrl.orEmpty(),
                            orderPaymentCode = paymentChannel?.paymentChannelCode.orEmpty(),
                            orderPaymentChannelId = paymentChannel?.paymentChannelId.orZero(),
                            active = true
                        )
                    )
                }
            }
            Result.success(BalanceLoadState.LoadBalanceState(goPayList))
        } else {
            // When only the channel request failed, goPayStatus holds no exception, so a bare
            // Throwable is returned.
            Result.failure(goPayStatus.exceptionOrNull() ?: Throwable())
        }
    }

    /**
     * The loop runs on getXenditBalanceUseCase.ioDispatcher. A null result becomes a failure;
     * otherwise its name, cash and channel code fill one item, and the other fields keep their
     * defaults.
     */
    private suspend fun getXenditEWallet(activationWalletType: ActivationWalletType): Result<BalanceLoadState.LoadBalanceState> {
        val balance = withContext(getXenditBalanceUseCase.ioDispatcher) {
            XenditBalanceLoop(activationWalletType, getXenditBalanceUseCase)()
        } ?: return Result.failure(Throwable())
        return Result.success(
            BalanceLoadState.LoadBalanceState(
                listOf(
                    PaymentTypeUiItem(
                        name = balance.name,
                        balance = balance.cash,
                        balanceFmt = balance.cash.toBalanceFormat(),
                        orderPaymentCode = balance.channelCode

                    )
                )
            )
        )
    }

    /**
     * Wallet types other than GoPay, Ovo and ShopeePay fail at once with a bare Throwable.
     */
    suspend operator fun invoke(activationWalletType: ActivationWalletType): Result<BalanceLoadState.LoadBalanceState> {
        return when (activationWalletType) {
            is ActivationWalletType.GoPay -> getGoPay()
            is ActivationWalletType.Ovo, is ActivationWalletType.ShopeePay -> getXenditEWallet(activationWalletType)
            else -> Result.failure(Throwable())
        }
    }
}
