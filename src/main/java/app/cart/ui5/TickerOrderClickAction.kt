package app.cart.ui5

import com.fendavel.shop.data.notification.model.TickerAndOrderWidgetModel
import com.fendavel.shop.data.notification.model.TickerOrOrderWidget

class TickerOrderClickAction(
    private val model: TickerAndOrderWidgetModel,
    private val onOrderIdSelected: (orderId: Int) -> Unit,
    private val onUrlSelected: (url: String) -> Unit
) : () -> Unit {

    override fun invoke() {
        // An order widget is routed by its id; any other kind opens its link only when the link
        // is not blank.
        if (model.tickerOrOrderWidget == TickerOrOrderWidget.OrderWidget.name) {
            onOrderIdSelected(model.tickerIdOrOrderId)
        } else if (!model.tickerUrlLink.isBlank()) {
            onUrlSelected(model.tickerUrlLink)
        }
    }
}
