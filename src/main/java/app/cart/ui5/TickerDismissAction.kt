/*
 * Dismisses one ticker or order widget entry. A ticker is removed directly from widgetList, while
 * any other kind is reported through onTickerRemoved with its id. In both cases onTickerSelected
 * then receives a TickerDataModel built from the entry's id and kind string.
 */
package app.cart.ui5

import com.fendavel.shop.data.notification.model.TickerAndOrderWidgetModel
import com.fendavel.shop.data.notification.model.TickerDataModel
import com.fendavel.shop.data.notification.model.TickerOrOrderWidget

internal class TickerDismissAction(
    private val tickerModel: TickerAndOrderWidgetModel,
    private val widgetList: MutableList<TickerAndOrderWidgetModel>,
    private val onTickerRemoved: (Int) -> Unit,
    private val onTickerSelected: (TickerDataModel) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The kind is compared as a string against the name of the Ticker enum constant.
        if (tickerModel.tickerOrOrderWidget == TickerOrOrderWidget.Ticker.name) {
            widgetList.remove(tickerModel)
        } else {
            onTickerRemoved(tickerModel.tickerIdOrOrderId)
        }
        onTickerSelected(
            TickerDataModel(tickerModel.tickerIdOrOrderId, tickerModel.tickerOrOrderWidget)
        )
    }
}
