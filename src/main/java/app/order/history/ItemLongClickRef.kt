package app.order.history

import app.state.results.AddressListState
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the customer's addresses into [OrderViewModel.uiEvents] when the view model starts; the
 * orders screen reads the first one's close reason from there.
 */
internal class ItemLongClickRef(private val viewModel: OrderViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.currentAddressUseCase.fetchAddresses(false)
            .onSuccess { viewModel.uiEvents.postValue(AddressListState.Success(it)) }
            .onFailure { viewModel.uiEvents.postValue(AddressListState.Fail(it.message.orEmpty())) }
    }
}
