/*
 * Collects the cart's linked-payment balances by running four independent fetches concurrently on
 * the injected dispatcher and packing them into one UI model. Each fetch folds its own Result into
 * a BalanceState, so a failing source becomes BalanceFail inside the model, and invoke only ever
 * builds Result.success. GoPay data comes through GetGoPayStatusUseCase, OVO and ShopeePay through
 * two different calls on the same e-wallet API, and the Astro balance through the payment API.
 */
package app.cart.delivery

import app.cart.presentation.BalanceState
import app.payment.PaymentApi
import app.payment.XenditEWalletApi
import app.ui.model.CartLinkedPaymentUiModel
import util.ValueUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class GetCartLinkedPaymentUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val goPayStatusUseCase: GetGoPayStatusUseCase,
    private val paymentRepository: PaymentApi,
    private val xenditEWalletRepository: XenditEWalletApi
) {
    suspend operator fun invoke(): Result<CartLinkedPaymentUiModel> {
        return withContext(dispatcher) {
            val goPayDeferred = async { fetchGoPayChannel() }
            val ovoDeferred = async { fetchOvoBalance() }
            val shopeePayDeferred = async { fetchShopeePayBalance() }
            val astroBalanceDeferred = async { fetchAstroBalance() }

            // Results come back in the order the deferreds are passed in.
            val results = awaitAll(goPayDeferred, ovoDeferred, shopeePayDeferred, astroBalanceDeferred)

            // The indexes follow the argument order of awaitAll above, so reordering those
            // arguments would silently swap the fields.
            Result.success(
                CartLinkedPaymentUiModel(
                    goPayData = results[0],
                    ovoData = results[1],
                    shopeePayData = results[2],
                    astroBalanceData = results[3]
                )
            )
        }
    }

    /**
     * The benefit string is the matching title itself, compared case-insensitively, or an empty
     * string when no benefit has that title. Pay-later is fixed to false and the options list to
     * empty for this source.
     */
    private suspend fun fetchAstroBalance(): BalanceState =
        paymentRepository.getPaymentBalance().fold(
            onSuccess = { model ->
                val astroBalance = model.astroBalance
                val astroBenefit =
                    model.benefits.find { it.title.equals("Gratis Biaya Layanan", ignoreCase = true) }
                        ?.title.orEmpty()
                BalanceState.BalanceSuccess(astroBalance, false, emptyList(), astroBenefit)
            },
            onFailure = { BalanceState.BalanceFail(it) }
        )

    /**
     * A null isPayLaterActive from the status model is treated as false.
     */
    private suspend fun fetchGoPayChannel(): BalanceState =
        goPayStatusUseCase().fold(
            onSuccess = { model ->
                val balance = model.balance
                val isPayLaterActive = model.isPayLaterActive ?: false
                val paymentOptions = model.paymentOptions
                BalanceState.BalanceSuccess(balance, isPayLaterActive, paymentOptions)
            },
            onFailure = { BalanceState.BalanceFail(it) }
        )

    /**
     * Cash is truncated to Int before ValueUtils.toCount. Any status other than exactly "ACTIVE"
     * yields BalanceLoading rather than a failure.
     */
    private suspend fun fetchOvoBalance(): BalanceState =
        xenditEWalletRepository.getEWalletBalance().fold(
            onSuccess = { model ->
                val amount = ValueUtils.toCount(model.cash.toInt())
                if (model.status != "ACTIVE") BalanceState.BalanceLoading
                else {
                    BalanceState.BalanceSuccess(amount)
                }
            },
            onFailure = { BalanceState.BalanceFail(it) }
        )

    /**
     * Unlike OVO, cash is rounded first and then converted to Int. A status other than "ACTIVE"
     * also maps to BalanceLoading.
     */
    private suspend fun fetchShopeePayBalance(): BalanceState =
        xenditEWalletRepository.fetchEWalletBalance().fold(
            onSuccess = { model ->
                val amount = ValueUtils.toRounded(model.cash).toInt()
                if (model.status != "ACTIVE") BalanceState.BalanceLoading
                else {
                    BalanceState.BalanceSuccess(amount)
                }
            },
            onFailure = { BalanceState.BalanceFail(it) }
        )
}
