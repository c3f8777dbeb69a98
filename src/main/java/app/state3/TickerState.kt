/*
 * Ticker loading result: Empty, Failed with a message, or Success with a list. A Success with an
 * empty list is distinct from Empty.
 */
package app.state3

import com.fendavel.shop.data.notification.model.TickerOrderWidgetDataModel

sealed class TickerState {
    object Empty : TickerState()
    data class Success(val tickers: List<TickerOrderWidgetDataModel.TickerItem>) : TickerState()
    data class Failed(val message: String) : TickerState()
}
