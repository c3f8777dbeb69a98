/*
 * Order widget ticker state: loading, the list of ticker items on success, or a failure message.
 */
package app.state.results

import com.fendavel.shop.data.notification.model.TickerOrderWidgetDataModel

sealed class TickerOrderWidgetState {
    object Loading : TickerOrderWidgetState()
    data class Success(val tickers: List<TickerOrderWidgetDataModel.TickerItem>) : TickerOrderWidgetState()
    data class Failed(val message: String) : TickerOrderWidgetState()
}
