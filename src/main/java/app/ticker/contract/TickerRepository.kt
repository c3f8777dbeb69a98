package app.ticker.contract

import com.fendavel.shop.data.notification.model.TickerDataModel
import com.fendavel.shop.data.notification.model.TickerOrderWidgetDataModel

/** The tickers (short notices) on the home and order screens, and the ones the customer dismissed. */
interface TickerRepository {
    suspend fun saveDismissTickerWidgets(dismissedTicker: TickerDataModel)
    fun clearDismissedTickers()
    suspend fun fetchTickerOrderWidgets(isVegUser: Int, isCashOnDeliverySelected: Int): Result<List<TickerOrderWidgetDataModel>>
}
