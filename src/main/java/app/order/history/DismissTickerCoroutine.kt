package app.order.history

import com.fendavel.shop.data.notification.model.TickerDataModel
import com.fendavel.shop.data.notification.model.TickerOrOrderWidget
import com.fendavel.shop.feature.order.presentation.TickerState

/**
 * Updates the local ticker state first, then records the dismissal in the repository.
 */
internal suspend fun OrderViewModel.dismissTicker(
    tickerId: Int,
) {
    val tickers =
        if (tickersState.value is TickerState.Success) {
            (tickersState.value as TickerState.Success).data
        } else {
            // With no successful state yet, the result becomes an empty Success.
            emptyList()
        }
    // Keeps only non-ticker items whose id differs from the dismissed one
    tickersState.value =
        TickerState.Success(
            tickers.toMutableList().filter {
                it.tickerType != TickerOrOrderWidget.Ticker.name &&
                    it.tickerId != tickerId
            }.toMutableList(),
        )
    // Runs after the local update, so the UI hides the ticker whatever this call does.
    tickerRepository.dismiss(
        TickerDataModel(
            tickerId = tickerId,
            tickerType = TickerOrOrderWidget.Ticker.name,
        ),
    )
}
