package app.cart.ui3

import androidx.lifecycle.viewModelScope
import cart.CartViewModel
import app.cart.presentation.DismissTickerContinuation
import app.cart.presentation.TickerState
import app.routing.ScreenUtils
import com.fendavel.shop.data.notification.model.TickerOrOrderWidget

class RemoveTickerItemAction(
    private val viewModel: CartViewModel
) : Function1<Int, Unit> {
    override fun invoke(intValue: Int) {
        val tickerState = viewModel.loadingState
        // Any state other than Success counts as an empty list, which still ends as Success with
        // no items.
        val tickers = if (tickerState.value is TickerState.Success) {
            (viewModel.loadingState.value as? TickerState.Success)?.tickers ?: emptyList()
        } else {
            emptyList()
        }
        // Example: Ticker 1, Widget 2 and Widget 5, dismissing 5, leaves only Widget 2.
        val copy = ArrayList(tickers)
        // Drops every plain ticker and the order widget with the dismissed id.
        val remaining = copy.filter { item ->
            item.type != TickerOrOrderWidget.Ticker.name && item.id != intValue
        }
        // The state is replaced before the dismiss request is launched, so the item disappears
        // without waiting for it.
        tickerState.value = TickerState.Success(ArrayList(remaining))
        ScreenUtils.launchFlowCollection(
            viewModel.viewModelScope,
            DismissTickerContinuation(viewModel, intValue)
        )
    }
}
