/*
 * Loads ticker widgets for the customer's saved location and publishes them to the view model's
 * summary state. On success the widgets' ticker lists are flattened into one list. On failure the
 * state gets the message, or an empty string if there is none.
 */
package app.cart.presentation

import cart.CartViewModel

class CartTickerFetch(private val viewModel: CartViewModel) {
        suspend operator fun invoke() {
            // With no saved address, or no location id, the lookup uses location 0.
            val locationId = viewModel.userSession.getCustomerAddress()?.locationId ?: 0
            viewModel.tickerRepository.fetchTickerOrderWidgets(
                locationId,
                2
            )
                .onSuccess { ticker ->
                    viewModel.mutableSummaryState.value = TickerState.Success(
                        ticker.flatMap { it.ticker }
                    )
                }
                .onFailure { exception ->
                    viewModel.mutableSummaryState.value = TickerState.Failed(
                        exception.message.orEmpty()
                    )
                }
        }
    }
