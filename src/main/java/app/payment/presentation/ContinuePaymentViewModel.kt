/*
 * Drives a continue-payment screen through a single BalanceLoadState live data. Fetching an
 * e-wallet balance and creating an order both post their progress and outcome there. The work runs
 * in viewModelScope, so it is cancelled together with the view model. Because both operations
 * write to the same live data, the value posted last is what observers see when the two overlap.
 */
package app.payment.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.dispatchers.BaseDispatchers
import app.errors.wrapHttpError
import app.payment.card.GetEWalletBalanceUseCase
import app.state2.BalanceLoadState
import util.orZero
import com.fendavel.shop.data.orderdata.network.request.CreateOrderRequest
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import com.fendavel.shop.feature.payment.model.ActivationWalletType
import kotlinx.coroutines.launch
import order.datasource.Logger

class ContinuePaymentViewModel(
    baseDispatchers: BaseDispatchers,
    private val orderRepository: OrderDataRepository,
    private val getEWalletBalanceUseCase: GetEWalletBalanceUseCase,
    private val orderAnalyticRepository: Logger,
) : BaseViewModel(baseDispatchers.dispatcher()) {

    val uiState = MutableLiveData<BalanceLoadState>(BalanceLoadState.EmptyState)

    /**
     * Returns the same MutableLiveData instance as uiState, so anything holding state can also
     * post to it.
     */
    val state: MutableLiveData<BalanceLoadState> get() = uiState

    fun getBalance(eWallet: ActivationWalletType) {
        uiState.postValue(BalanceLoadState.LoadingState(false))
        viewModelScope.launch {
            val result = getEWalletBalanceUseCase(eWallet)
            // A failure posts FailureState with the raw exception; a success posts the
            // BalanceLoadState returned by the use case unchanged.
            result.exceptionOrNull()?.let { error ->
                uiState.postValue(BalanceLoadState.FailureState(error))
            } ?: uiState.postValue(result.getOrThrow())
        }
    }

    fun createOrder(request: CreateOrderRequest) {
        uiState.postValue(BalanceLoadState.IdleState)
        viewModelScope.launch {
            orderRepository.createOrder(request)
                .onFailure { error ->
                    error.wrapHttpError().also { wrappedError ->
                        Logger.LoggerHelper.logError(orderAnalyticRepository, wrappedError, "continue payment general error")
                        // The error is wrapped once, and that wrapped error is used both for the
                        // log entry and for the posted FailureState.
                        uiState.postValue(BalanceLoadState.FailureState(wrappedError))
                    }
                }
                .onSuccess { orderPayment ->
                    orderAnalyticRepository.clear()
                    // The order id comes from the normal orders, and orZero is applied when either
                    // the normal orders or the id is null.
                    uiState.postValue(
                        BalanceLoadState.PurchaseFinishState(
                            orderPayment.getNormalOrders()?.getOrderId().orZero()
                        )
                    )
                }
        }
    }
}
