/*
 * Holds three pieces of observable card state, none of which is set by code in this file: a
 * payment check exposed read-only, a card list state, and a state flow of card actions, each
 * starting idle or ready.
 */
package app.payment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.payment.PaymentApi
import app.payment.card.RegisterCardUseCase
import app.state2.CardActionState
import app.state2.PaymentCheck
import kotlinx.coroutines.flow.MutableStateFlow
import order.datasource.Logger

class CreditCardViewModel(
    internal val registerCardUseCase: RegisterCardUseCase,
    internal val paymentRepository: PaymentApi,
    internal val orderAnalyticRepository: Logger
) : ViewModel() {

    /**
     * cardState keeps the instance assigned at construction, so observers never see a later
     * replacement of this var.
     */
    internal var mutableCardState = MutableLiveData<PaymentCheck>(PaymentCheck.Idle)
    val cardState: LiveData<PaymentCheck> = mutableCardState

    val cardListState: MutableLiveData<CardListState> = MutableLiveData(CardListState.Idle)

    val uiStateFlow: MutableStateFlow<CardActionState> = MutableStateFlow(CardActionState.ReadyState)
}
