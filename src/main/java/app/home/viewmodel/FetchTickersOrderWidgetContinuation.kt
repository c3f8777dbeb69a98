/*
 * Loads ticker and order widgets for the given value, then sets the order widget state to Success
 * with the list, or to Error with the message, which is empty if null.
 */
package app.home.viewmodel

import app.state.TickerState

suspend fun fetchTickersOrderWidgetContinuation(viewModel: HomeViewModel, it: Int) {
        val result = viewModel.tickerAndOrderWidgetUseCase.invoke(it, 1)
        result.onSuccess { list ->
            viewModel.orderWidgetState.value = TickerState.Success(list)
        }.onFailure { e ->
            viewModel.orderWidgetState.value = TickerState.Error(e.message.orEmpty())
        }
    }
