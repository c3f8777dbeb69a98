/*
 * Saves a dismissal record for one ticker: its id plus the name of TickerOrOrderWidget.Ticker as
 * the type.
 */
package app.account2

import com.fendavel.shop.data.notification.model.TickerDataModel
import com.fendavel.shop.data.notification.model.TickerOrOrderWidget

suspend fun dismissTicker(viewModel: AccountViewModel, tickerId: Int) {
    val request = TickerDataModel(
        tickerId = tickerId,
        tickerType = TickerOrOrderWidget.Ticker.name
    )
    viewModel.tickerRepository.saveDismissTickerWidgets(request)
}
