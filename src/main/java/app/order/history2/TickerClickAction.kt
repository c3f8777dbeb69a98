/*
 * Dismiss handler for one ticker: when invoked it launches a coroutine in the view model's scope
 * that calls dismissTicker with the ticker id after orZero, and it returns without waiting for
 * that call.
 */
package app.order.history2

import androidx.lifecycle.viewModelScope
import app.order.history.dismissTicker
import app.order.history.OrderHistoryViewModel
import com.fendavel.shop.data.notification.model.TickerOrderWidgetDataModel
import kotlinx.coroutines.launch
import util.orZero

public class TickerClickAction(
    private val viewModel: OrderHistoryViewModel,
    private val ticker: TickerOrderWidgetDataModel.TickerItem,
) : () -> Unit {
    override fun invoke() {
        val tickerId = ticker.tickerId.orZero()
        viewModel.viewModelScope.launch { viewModel.dismissTicker(tickerId) }
    }
}
