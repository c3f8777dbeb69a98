package app.payment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.payment.PaymentApi
import app.payment.card.RegisterCardUseCase
import app.state2.CardActionState
import app.state2.PaymentCheck
import app.state2.PurchaseState
import kotlinx.coroutines.flow.MutableStateFlow
import order.datasource.Logger

/**
 * Every state starts neutral: no card check, no purchase, ready for an action.
 */
class CreditCardViewModel(
    private val registerCardUseCase: RegisterCardUseCase,
    private val paymentRepository: PaymentApi,
    private val orderAnalyticRepository: Logger
) : ViewModel() {

    /**
     * Only this view model writes the card check; observers read it through cardState.
     */
    private var mutableCardState = MutableLiveData<PaymentCheck>(PaymentCheck.Idle)
    val cardState: LiveData<PaymentCheck> = mutableCardState

    val cardListState: MutableLiveData<PurchaseState> = MutableLiveData(PurchaseState.IdleState)

    val uiStateFlow: MutableStateFlow<CardActionState> = MutableStateFlow(CardActionState.ReadyState)
}
