/*
 * Runs the card payment confirmation screen: it keeps a CardConfirmationState in LiveData and
 * starts a Xendit or Midtrans card payment in viewModelScope. Both payment paths take a numeric
 * card id from the selected card's cardKey and turn loading on. They then store either the new
 * order id or a wrapped error back into the state. The Xendit path runs in xenditPaymentCoroutine,
 * which reads and writes this state directly.
 */
package app.payment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.errors.wrapHttpError
import app.payment.PaymentApi
import app.order.tipping.BranchPurchaseAnalyticsUseCase
import app.payment.card.CreateOrderResult
import app.payment.card.FetchCreditCardDetailUseCase
import app.payment.card.MidtransPaymentUseCase
import app.payment.card.UpdateMidtransTokenUseCase
import app.payment.card.XenditPaymentUseCase
import com.fendavel.shop.data.cart.network.response.Cart
import com.fendavel.shop.data.orderdata.network.request.CardCreateOrderRequest
import com.xendit.Models.Authentication
import kotlinx.coroutines.launch

class CardConfirmationViewModel(
    internal val fetchCreditCardDetailUseCase: FetchCreditCardDetailUseCase,
    internal val paymentRepository: PaymentApi,
    val xenditPaymentUseCase: XenditPaymentUseCase,
    val midtransPaymentUseCase: MidtransPaymentUseCase,
    internal val updateMidtransTokenUseCase: UpdateMidtransTokenUseCase,
    val branchPurchaseAnalyticsUseCase: BranchPurchaseAnalyticsUseCase
) : ViewModel() {

    /**
     * Each update copies this current value through setState, so any field a copy does not name
     * keeps its last value.
     */
    val uiState = MutableLiveData(CardConfirmationState())
    /**
     * Observers are not notified again when a new state equals the previous one.
     */
    val uiStateLiveData: LiveData<CardConfirmationState> = uiState.distinctUntilChanged()
    /**
     * Accepts null because callers pass uiState.value?.copy(...); if the current value is null,
     * null is stored.
     */
    fun setState(state:CardConfirmationState?) {
        uiState.value = state
    }
    /**
     * Sent to the Midtrans use case; if it was never set, an empty list is sent.
     */
    val carts = MutableLiveData<List<Cart>>()

    fun paymentWithXendit(
        queryParams: CardCreateOrderRequest,
        authentication: Authentication?
    ) = viewModelScope.launch {
        xenditPaymentCoroutine(
            this@CardConfirmationViewModel,
            queryParams,
            authentication
        )
    }

    fun paymentWithMidtrans(
        cvv:String,
        orderRequest: CardCreateOrderRequest,
        isBranchTracked: Boolean,
    ) {
        viewModelScope.launch {
            // The numeric id follows the underscore in the card key
            val cardKey = uiState.value?.detailCard?.cardKey.orEmpty()
            // For a key like "card_42", indexOf gives 4, so the id starts at 5 and reads "42".
            // With no underscore, -1 + 1 gives 0 and the whole key is used.
            val indexOfId = cardKey.indexOf("_") + 1
            val orderId = cardKey.substring(indexOfId, cardKey.length)
            // An empty or non-numeric id makes toInt throw. The error is stored with loading off,
            // and the launch returns before the use case is called.
            val cardId = runCatching { orderId.toInt() }.getOrElse { error ->
                setState(
                    uiState.value?.copy(
                        isLoading = false,
                        error = error.wrapHttpError()
                    )
                )
                return@launch
            }
            setState(
                uiState.value?.copy(
                    isLoading = true
                )
            )

            // saveCard counts only when it is exactly true, so a null state sends false.
            midtransPaymentUseCase.invoke(
                cardId,
                cvv,
                orderRequest,
                isBranchTracked,
                uiState.value?.saveCard == true,
                carts.value ?: emptyList()
            ).onSuccess { paymentState ->
                setState(
                    uiState.value?.copy(
                        isLoading = false,
                        orderId = (paymentState as CreateOrderResult.Success).createOrderResponse.getNormalOrders()?.getOrderId()
                    )
                )
                // Analytics start in their own coroutine after the order id is stored, and only
                // when the caller asked for tracking.
                if (isBranchTracked) {
                    viewModelScope.launch {
                        analyticsBranchPurchase()
                    }
                }
            }.onFailure { error ->
                setState(
                    uiState.value?.copy(
                        isLoading = false,
                        error = error.wrapHttpError()
                    )
                )
            }
        }
    }

}
