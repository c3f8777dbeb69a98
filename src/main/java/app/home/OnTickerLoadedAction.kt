/*
 * When a ticker is reported, reads the tickers currently held in the promo state and filters them
 * against the new ticker, with ListValueUpdater writing the results back to the view model. It
 * then launches the dismiss continuation for that ticker.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.home.viewmodel.dismissTickerWidgetContinuation
import app.home.viewmodel.GlobalHomeViewModel
import app.home.viewmodel.ListValueUpdater
import app.routing.launchFlowCollection
import app.state.TickerState
import com.fendavel.shop.data.notification.model.TickerDataModel

class OnTickerLoadedAction(
    private val viewModel: GlobalHomeViewModel
) : (TickerDataModel) -> Unit {
    override fun invoke(tickerData: TickerDataModel) {
        // Despite its name, this is the list already in state. Any state other than
        // TickerState.Success, or a null widget list, gives an empty list.
        val newTickers = (viewModel.mutablePromoState.value as? TickerState.Success)
            ?.tickerOrderWidgets.orEmpty()
        viewModel.filterShowedTicker.filterTickers(tickerData, newTickers, ListValueUpdater(viewModel))
        viewModel.viewModelScope.launchFlowCollection { dismissTickerWidgetContinuation(viewModel, tickerData) }
    }
}
