/*
 * Handles a tap on a ticker's trailing icon: it parses the ticker item's id to an Int and launches
 * dismissTicker with that id in the view model's coroutine scope.
 */
package app.order.ui

import androidx.lifecycle.viewModelScope
import app.order.history.OrderHistoryViewModel
import app.util4.ActivityAndFieldHelpers
import com.fendavel.shop.data.notification.model.TickerOrderWidgetDataModel
import kotlinx.coroutines.launch

internal class OnTickerItemClick(
    private val viewModel: OrderHistoryViewModel,
    private val item: TickerOrderWidgetDataModel.TickerItem
) : () -> Unit {
    override fun invoke() {
        val tickerId = ActivityAndFieldHelpers.parseInt(item.tickerId)
        viewModel.viewModelScope.launch { viewModel.dismissTicker(tickerId) }
    }
}
