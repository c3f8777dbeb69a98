/*
 * Loads payment accounts and saved cards concurrently and combines them into one CardListState for
 * the payment settings screen. Both repository calls run as children of the caller's scope. Only
 * when both results succeed are the accounts mapped to UI items with a formatted balance and the
 * card list reduced to a saved-card flag; otherwise Idle is returned.
 */
package app.payment.domain

import app.payment.presentation.CardListState
import app.payment.presentation.PaymentAccountUiItemState
import app.payment.presentation.PaymentAccountsUiState
import util.ValueUtils
import com.fendavel.shop.data.payment.model.PaymentAccountsDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PaymentSettingFetchCoroutine(
    private val dependencies: PaymentSettingDependencies
) {
    suspend operator fun invoke(scope: CoroutineScope): CardListState {
        // Both requests start before the first await, so they run at the same time.
        val deferredPaymentAccount = scope.async { dependencies.paymentRepository.getPaymentAccounts() }
        val deferredCards = scope.async { dependencies.cardRepository.getCardList() }
        val resultPaymentAccount = deferredPaymentAccount.await()
        val resultCards = deferredCards.await()
        if (resultPaymentAccount.isSuccess && resultCards.isSuccess) {
            val paymentAccountResponse = resultPaymentAccount.getOrDefault(PaymentAccountsDataModel())
            val paymentAccountList = paymentAccountResponse.paymentAccount
            val paymentAccounts = paymentAccountList.map {
                // Balance, followed by the GoPayLater limit for GoPay accounts
                val balanceFmt = StringBuilder()
                // Example: a GOPAY account with cash 25000 and payLater 100000 gets the formatted
                // cash, the separator, then GoPayLater with the formatted limit. With zero cash
                // the text starts at the separator.
                if (it.balance.cash > 0) {
                    balanceFmt.append(ValueUtils.formatPrice(it.balance.cash))
                }
                if (it.code == "GOPAY" && it.balance.payLater > 0) {
                    balanceFmt.append(" \u00b7 ")
                    balanceFmt.append("GoPayLater " + ValueUtils.formatPrice(it.balance.payLater))
                }
                val balanceFormatted = balanceFmt.toString()
                val paymentMethodImageUrl = it.imageUrl
                PaymentAccountUiItemState(
                    name = it.name,
                    code = it.code,
                    imageUrl = paymentMethodImageUrl,
                    isLinked = it.isLinked,
                    balanceFmt = balanceFormatted,
                )
            }
            val cardList = resultCards.getOrDefault(emptyList())
            // Only whether any card exists is kept; the cards themselves are not passed on.
            val hasSavedCard = cardList.isNotEmpty()
            val uiState = PaymentAccountsUiState(hasSavedCard = hasSavedCard, paymentAccounts = paymentAccounts)
            return CardListState.Success(uiState)
        }
        return CardListState.Idle
    }
}
