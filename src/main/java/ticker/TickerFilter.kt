/*
 * Drops every entry whose type or id matches the given ticker, not only entries where both match.
 * It then hands the remaining list to the callback synchronously.
 */
package ticker

import com.fendavel.shop.data.notification.model.TickerAndOrderWidgetModel
import com.fendavel.shop.data.notification.model.TickerDataModel

object TickerFilter {

    fun filterTickers(
        ticker: TickerDataModel,
        value: List<TickerAndOrderWidgetModel>,
        callback: (List<TickerAndOrderWidgetModel>) -> Unit
    ) {
        val tickerList = value.filter {
            it.tickerType != ticker.tickerType && it.tickerIdOrOrderId != ticker.tickerId
        }
        callback.invoke(tickerList)
    }

}
