package app.home.viewmodel

import app.state.TickerState

internal class TickersOrderWidgetFetch(
    private val viewModel: GlobalHomeViewModel,
    private val count: Int,
) {
    suspend fun execute() {
        // Passes count with a fixed 1; on failure a null message becomes an empty string.
        viewModel.tickerAndOrderWidgetUseCase.invoke(count, 1).fold(
            onSuccess = {
                viewModel.mutablePromoState.value = TickerState.Success(z70.y_2.z2(it))
            },
            onFailure = {
                viewModel.mutablePromoState.value = TickerState.Fail(it.message.orEmpty())
            },
        )
    }
}
