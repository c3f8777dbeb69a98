package app.cart.ui5

import bb0.p_2
import com.fendavel.shop.data.notification.model.TickerAndOrderWidgetModel
import com.fendavel.shop.data.notification.model.TickerOrOrderWidget

class TickerOrderClickAction(
    private val model: TickerAndOrderWidgetModel,
    private val onOrderIdSelected: (orderId: Int) -> Unit,
    private val onUrlSelected: (url: String) -> Unit
) : () -> Unit {

    override fun invoke() {
        // An order widget is routed by its id; any other kind opens its link only when p_2.G1
        // returns false for that link.
        if (model.tickerOrOrderWidget == TickerOrOrderWidget.OrderWidget.name) {
            onOrderIdSelected(model.tickerIdOrOrderId)
        } else if (!p_2.G1(model.tickerUrlLink)) {
            onUrlSelected(model.tickerUrlLink)
        }
    }
}
