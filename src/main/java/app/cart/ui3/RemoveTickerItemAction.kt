/*
 * Dismisses a ticker by id. It filters the ticker list held in the view model's summary state,
 * publishes the result at once, then launches onDismissTicker in the view model scope.
 */
package app.cart.ui3

import androidx.lifecycle.viewModelScope
import cart.CartViewModel
import app.cart.presentation.onDismissTicker
import app.cart.presentation.TickerState
import app.routing.ScreenUtils
import com.fendavel.shop.data.notification.model.TickerOrOrderWidget

class RemoveTickerItemAction(
    private val viewModel: CartViewModel
) : Function1<Int, Unit> {
    override fun invoke(intValue: Int) {
        val tickerState = viewModel.mutableSummaryState
        // Any state other than Success, or a null list, gives an empty list, so the state still
        // ends as an empty Success.
        val tickers = if (tickerState.value is TickerState.Success) {
            (viewModel.mutableSummaryState.value as? TickerState.Success)?.tickers ?: emptyList()
        } else {
            emptyList()
        }
        val copy = ArrayList(tickers)
        // Drops every plain ticker and the order widget with the dismissed id.
        val remaining = copy.filter { item ->
            item.tickerType != TickerOrOrderWidget.Ticker.name && item.tickerId != intValue
        }
        // The state is written before the dismiss call is launched, so the list updates without
        // waiting for it. For example, widgets with ids 3 and 5, dismissing 3, leave only 5.
        tickerState.value = TickerState.Success(ArrayList(remaining))
        ScreenUtils.launchFlowCollection(
            viewModel.viewModelScope
        ) { viewModel.onDismissTicker(intValue) }
    }
}
