/*
 * Ticker widget states: nothing to show, a list of ticker items, or a failure carrying a message.
 */
package app.cart.presentation

import com.fendavel.shop.data.notification.model.TickerOrderWidgetDataModel

sealed class TickerState {
    object Empty : TickerState()
    data class Success(val tickers: List<TickerOrderWidgetDataModel.TickerItem>) : TickerState()
    data class Failed(val message: String) : TickerState()
}
