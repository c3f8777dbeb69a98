/*
 * Dismisses a ticker on the order view model by rebuilding the published ticker state from the
 * current list, then records the dismissal through the ticker repository under the Ticker type
 * name.
 */
package app.order.history

import com.fendavel.shop.data.notification.model.TickerDataModel
import com.fendavel.shop.data.notification.model.TickerOrOrderWidget
import app.state.results.TickerOrderWidgetState

internal suspend fun OrderViewModel.dismissTicker(
    tickerId: Int,
) {
    // When the state is not Success, an empty list is used, so dismissing still publishes Success
    // with no items.
    val tickers =
        if (tickersState.value is TickerOrderWidgetState.Success) {
            (tickersState.value as TickerOrderWidgetState.Success).tickers
        } else {
            emptyList()
        }
    // Keeps only non-ticker items whose id differs from the dismissed one
    tickersState.value =
        TickerOrderWidgetState.Success(
            tickers.toMutableList().filter {
                it.tickerType != TickerOrOrderWidget.Ticker.name &&
                    it.tickerId != tickerId
            }.toMutableList(),
        )
    tickerRepository.saveDismissTickerWidgets(
        TickerDataModel(
            tickerId = tickerId,
            tickerType = TickerOrOrderWidget.Ticker.name,
        ),
    )
}
