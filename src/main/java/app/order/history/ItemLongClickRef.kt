package app.order.history

import app.state.results.AddressListState
import kotlinx.coroutines.CoroutineScope

/**
 * The view model's start job: the customer's addresses into [OrderViewModel.uiEvents] (the orders
 * screen reads the first one's close reason there), then the orders and the tickers, which the
 * screen's pull-to-refresh loads again the same way.
 */
internal class ItemLongClickRef(private val viewModel: OrderViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.currentAddressUseCase.fetchAddresses(false)
            .onSuccess { viewModel.uiEvents.postValue(AddressListState.Success(it)) }
            .onFailure { viewModel.uiEvents.postValue(AddressListState.Fail(it.message.orEmpty())) }
        viewModel.fetchOrderHistory()
        viewModel.fetchTickers(false)
    }
}
