/*
 * Saves a ticker's dismissal through the view model's ticker repository.
 */
package app.cart.presentation

import cart.CartViewModel
import com.fendavel.shop.data.notification.model.TickerDataModel
import com.fendavel.shop.data.notification.model.TickerOrOrderWidget

suspend fun CartViewModel.onDismissTicker(tickerId: Int) {
        // The request is tagged with TickerOrOrderWidget.Ticker.name, so the repository can tell
        // this dismissal apart from an order widget one.
        val request = TickerDataModel(
            tickerId = tickerId,
            tickerType = TickerOrOrderWidget.Ticker.name
        )
        tickerRepository.saveDismissTickerWidgets(request)
    }
