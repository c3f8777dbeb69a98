/*
 * Loads ticker and order widget data for the given count and posts Success, or Failed with the
 * error message, to mutablePromoState.
 */
package app.home.viewmodel

import app.state.TickerState

internal class TickersOrderWidgetFetch(
    private val viewModel: GlobalHomeViewModel,
    private val count: Int,
) {
    suspend fun execute() {
        // A null error message is posted as an empty string.
        viewModel.tickerAndOrderWidgetUseCase.invoke(count, 1).fold(
            onSuccess = {
                viewModel.mutablePromoState.value = TickerState.Success(it)
            },
            onFailure = {
                viewModel.mutablePromoState.value = TickerState.Failed(it.message.orEmpty())
            },
        )
    }
}
