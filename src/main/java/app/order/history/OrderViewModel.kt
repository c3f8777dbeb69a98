/*
 * Backs the order history screen by holding order list, paging and ticker state in state flows
 * that start as Loading and are replaced by results of coroutines launched on viewModelScope.
 * fetchOrderHistorySuper wraps a cached, mapped paging flow in TickerState. fetchTickers gathers
 * ticker items for the customer's location into TickerOrderWidgetState. Order history loading and
 * the collection started at construction are handed to FetchOrderHistoryInstant and
 * ItemLongClickRef, both of which receive this view model.
 */
package app.order.history

import app.routing.launchFlowCollection
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import com.fendavel.shop.data.notification.model.TickerOrderWidgetDataModel
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import orderhistory.OrderHistoryMapper
import app.base.BaseViewModel
import app.prefs.AppPreferences
import customer.address.AddressListSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import session.UserSession
import app.ticker.contract.TickerRepository
import delivery.DeliveryRepository
import util.orZero
import order.datasource.Logger
import app.state.results.AddressListState
import app.state.results.DeliveryTypeState
import app.state.results.ServiceResultState
import app.state.results.TickerOrderWidgetState
import app.state.results.TickerState
import app.dispatchers.BaseDispatchers

class OrderViewModel(
    internal val orderRepository: OrderDataRepository,
    internal val orderAnalytics: Logger,
    private val baseDispatchers: BaseDispatchers,
    internal val orderHistoryDataMapper: OrderHistoryMapper,
    private val deliveryRepository: DeliveryRepository,
    private val appPreference: AppPreferences,
    internal val userSession: UserSession,
    internal val currentAddressUseCase: AddressListSource,
    internal val tickerRepository: TickerRepository
) : BaseViewModel(baseDispatchers.main()) {

    /**
     * Starts as Loading and no method in this class assigns it; orderListState hands out this same
     * mutable flow.
     */
    private val _orderListState = MutableStateFlow<ServiceResultState>(ServiceResultState.Loading)
    val orderListState get() = _orderListState

    private val _pagingState = MutableStateFlow<TickerState>(TickerState.Loading)
    val pagingState get() = _pagingState

    val orderEvents = MutableLiveData<DeliveryTypeState>()

    val uiEvents = MutableLiveData<AddressListState>()

    /** [uiEvents] as a flow, the form the orders screen collects it in. */
    val uiEventsRef = uiEvents.asFlow()

    private val _tickersState = MutableStateFlow<TickerOrderWidgetState>(TickerOrderWidgetState.Loading)
    val tickersState get() = _tickersState

    private val _addressState = MutableStateFlow<TickerOrderWidgetState>(TickerOrderWidgetState.Loading)

    init {
        // Runs at construction, so this collection is already started before any fetch method is
        // called.
        launchFlowCollection(viewModelScope, ItemLongClickRef(this))
    }

    fun fetchOrderHistory() {
        // The body is FetchOrderHistoryInstant, run on the IO dispatcher with this view model and
        // the arguments 0 and 20 as given.
        viewModelScope.launch(baseDispatchers.io(), block = FetchOrderHistoryInstant(this, 0, 20))
    }

    fun fetchOrderHistorySuper() {
        viewModelScope.launch(baseDispatchers.io()) {
            // The try covers building and caching the flow; whichever value it yields, Success or
            // Fail, becomes the new paging state.
            _pagingState.value = try {
                // The paging cache lives in this coroutine's scope
                TickerState.Success(orderRepository.observeOrderFlow("super")
                    .cachedIn(this)
                    .map { it ->
                    it.map { orderHistoryDataMapper.map(it) }
                }
                )
            } catch (e: Exception) {
                // A null exception message stays null here, while fetchTickers turns a null
                // message into an empty string.
                val message = e.message
                TickerState.Fail(message)
            }
        }
    }

    fun fetchTickers(isMegaHub : Boolean) {
        launchFlowCollection(viewModelScope) {
            userSession.customerAddress().let {
                // With isMegaHub true the megahub location id is used, otherwise the plain
                // location id; a missing address or id goes through orZero.
                val locationId = if (isMegaHub) it?.locationMegahubId.orZero() else it?.locationId.orZero()
                // Result.fold: on success the ticker list is filled and published, on failure the
                // message is stored as Failed.
                tickerRepository.fetchTickerOrderWidgets(locationId, 4).fold(
                    onSuccess = { response ->
                        val items = ArrayList<TickerOrderWidgetDataModel.TickerItem>()
                        for (model in response){
                            // Flattens every widget's tickers in order, so widgets holding 2 and 3
                            // tickers give one list of 5 items.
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

    /**
     * Returns appPreference.isSuperNavigation(); userSession is not consulted here.
     */
    fun isLoggedIn() = appPreference.isSuperNavigation()
}

/** The orders tab's screens name the view model so. */
typealias OrderHistoryViewModel = OrderViewModel
