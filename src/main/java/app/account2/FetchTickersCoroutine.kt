/*
 * Fetches ticker order widgets for the given type, passing 2 as the second argument. It flattens
 * every widget's tickers into one list in widget order and publishes that list to pointsStateFlow.
 * A failure publishes Failed with the message, or an empty string when there is none.
 */
package app.account2

import app.state3.TickerState
import com.fendavel.shop.data.notification.model.TickerOrderWidgetDataModel

class FetchTickersCoroutine(
    val viewModel: AccountViewModel,
    val type: Int,
    ) {
    suspend operator fun invoke() {
        viewModel.tickerRepository.fetchTickerOrderWidgets(type, 2).onSuccess {
            val items = arrayListOf<TickerOrderWidgetDataModel.TickerItem>()
            for (one in it) {
                for (ticker in one.ticker) {
                    items.add(ticker)
                }
            }
            viewModel.pointsStateFlow.value = TickerState.Success(items)
        }.onFailure {
            viewModel.pointsStateFlow.value =
                TickerState.Failed(it.message ?: "")
        }
    }
}
