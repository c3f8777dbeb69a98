/*
 * Exposes order detail and balance as read-only LiveData. loadOrder and loadBalance each launch a
 * coroutine in viewModelScope that fills one of these LiveData, and that coroutine is cancelled
 * when the view model is cleared.
 */
package app.payment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.campaign.api.CampaignTracker
import app.payment.PaymentApi
import app.state2.BalanceState
import app.state2.OrderDetailState
import app.base.BaseViewModel
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import app.dispatchers.BaseDispatchers

class PaymentResultViewModel(
    baseDispatchers: BaseDispatchers,
    internal val orderRepository: OrderDataRepository,
    internal val paymentRepository: PaymentApi,
    internal val astroBalanceAnalyticsRepository: CampaignTracker
) : BaseViewModel(baseDispatchers.dispatcher()) {

    /**
     * Starts in LoadingState, so observers show loading until getOrderInfo stores a success or
     * failure.
     */
    internal val mutableOrderState: MutableLiveData<OrderDetailState> =
        MutableLiveData(OrderDetailState.LoadingState)
    internal val orderState: LiveData<OrderDetailState> = mutableOrderState

    /**
     * balanceState keeps the first instance, so reassigning this var is not seen by its observers.
     */
    internal var mutableBalanceState = MutableLiveData<BalanceState>(BalanceState.IdleState)
    val balanceState: LiveData<BalanceState> = mutableBalanceState

    /** Loads order [orderId] into the order state. */
    fun loadOrder(orderId: Int) {
        // Each call launches a new coroutine without cancelling earlier ones, so repeated calls
        // run side by side.
        viewModelScope.launch { getOrderInfo(orderId) }
    }

    /** Loads the customer's store balance into the balance state. */
    fun loadBalance() {
        viewModelScope.launch { FetchAstroBalanceContinuation(this@PaymentResultViewModel)() }
    }
}
