/*
 * Ticker fetch outcome: success with ticker and order widgets, idle, or failure message.
 */
package app.state

import com.fendavel.shop.data.notification.model.TickerAndOrderWidgetModel

sealed class TickerState {
    data class Success(val tickerOrderWidgets: List<TickerAndOrderWidgetModel>) : TickerState()
    object Idle : TickerState()
    data class Failed(val message: String) : TickerState()
}
