package app.payment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
     * Internal so the getOrderInfo extension can write it; stays loading until that fetch
     * resolves.
     */
    internal val mutableState: MutableLiveData<OrderDetailState> =
        MutableLiveData(OrderDetailState.LoadingState)
    internal val state: LiveData<OrderDetailState> = mutableState

    /**
     * Balance starts idle, unlike order state, which starts loading.
     */
    internal var mutableBalanceState = MutableLiveData<BalanceState>(BalanceState.IdleState)
    val balanceState: LiveData<BalanceState> = mutableBalanceState

}
