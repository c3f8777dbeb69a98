package app.order.history

import app.routing.launchFlowCollection
import androidx.lifecycle.o0_2
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import com.fendavel.shop.data.notification.model.TickerOrderWidgetDataModel
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import orderhistory.OrderHistoryMapper
import h9.BaseViewModel
import app.prefs.AppPreferences
import customer.address.AddressListSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import session.UserSession
import app.ticker.contract.TickerRepository
import qd.DeliveryRepository
import util.orZero
import order.datasource.Logger
import app.state.results.AddressListState
import app.state.results.DeliveryTypeState
import app.state.results.ServiceResultState
import app.state.results.TickerOrderWidgetState
import app.state.results.TickerState
import app.dispatchers.BaseDispatchers

class OrderViewModel(
    private val orderRepository: OrderDataRepository,
    private val orderAnalytics: Logger,
    private val baseDispatchers: BaseDispatchers,
    private val orderHistoryDataMapper: OrderHistoryMapper,
    private val deliveryRepository: DeliveryRepository,
    private val appPreference: AppPreferences,
    private val userSession: UserSession,
    private val currentAddressUseCase: AddressListSource,
    private val tickerRepository: TickerRepository
) : BaseViewModel(baseDispatchers.viewModelDispatcher()) {

    /**
     * Starts as Loading, so the screen shows progress before the first fetch completes.
     */
    private val _orderListState = MutableStateFlow<ServiceResultState>(ServiceResultState.Loading)
    val orderListState get() = _orderListState

    private val _pagingState = MutableStateFlow<TickerState>(TickerState.Loading)
    val pagingState get() = _pagingState

    val orderEvents = o0_2<DeliveryTypeState>()

    val uiEvents = o0_2<AddressListState>()

    private val _tickersState = MutableStateFlow<TickerOrderWidgetState>(TickerOrderWidgetState.Loading)
    val tickersState get() = _tickersState

    private val _addressState = MutableStateFlow<TickerOrderWidgetState>(TickerOrderWidgetState.Loading)

    init {
        launchFlowCollection(viewModelScope, ItemLongClickRef(this, null))
    }

    fun fetchOrderHistory() {
        // Runs on the worker dispatcher rather than the view-model dispatcher given to
        // BaseViewModel.
        viewModelScope.launch(baseDispatchers.workerDispatcher(), block = FetchOrderHistoryInstant(this, 0, 20, null))
    }

    fun fetchOrderHistorySuper() {
        viewModelScope.launch(baseDispatchers.workerDispatcher()) {
            // Only exceptions thrown while the flow is built land in the catch; errors raised
            // later during collection do not. Fail may carry a null message.
            _pagingState.value = try {
                // The paging cache lives in this coroutine's scope
                TickerState.Success(orderRepository.observeOrderFlow("super")
                    .cachedIn(this)
                    .map { it ->
                    it.map { orderHistoryDataMapper.toOrderHistory(it) }
                }
                )
            } catch (e: Exception) {
                val message = e.message
                TickerState.Fail(message)
            }
        }
    }

    fun fetchTickers(isMegaHub : Boolean) {
        launchFlowCollection(viewModelScope) {
            userSession.customerAddress().let {
                // A null address or id goes through orZero; isMegaHub picks the megahub id instead
                // of the regular one.
                val locationId = if (isMegaHub) it?.locationMegahubId.orZero() else it?.locationId.orZero()
                // On failure, an empty string is stored when the exception has no message.
                tickerRepository.getTickers(locationId, 4).fold(
                    onSuccess = { response ->
                        val items = ArrayList<TickerOrderWidgetDataModel.TickerItem>()
                        for (model in response){
                            // Tickers from every response model are flattened into one list,
                            // keeping response order.
                            for (item in model.ticker) {
                                items.add(item)
                            }

                        }
                        _tickersState.value = TickerOrderWidgetState.Success(items)
                    },
                    onFailure = { e ->
                        val message = e.message
                        _tickersState.value = TickerOrderWidgetState.Failed(message.orEmpty())
                    }
                )
            }
        }
    }

    fun isLoggedIn() = appPreference.isSuperNavigation()
}
