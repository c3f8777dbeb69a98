/*
 * Handles incoming ticker data for the home view model. It takes the ticker and order widget
 * models from the current order widget state and passes them with the data to filterTickers. Then
 * it starts dismissal-event collection in viewModelScope, which is tied to the view model's
 * lifetime.
 */
package app.cart.ui5

import com.fendavel.shop.data.orderdata.model.OrderWidgets
import app.home.viewmodel.DismissHomeTickerContinuation
import app.home.viewmodel.HomeViewModel2
import app.home.viewmodel.WidgetListUpdater
import app.state.TickerState
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.notification.model.TickerAndOrderWidgetModel
import com.fendavel.shop.data.notification.model.TickerDataModel

private class TickerDataHandler(
    private val viewModel: HomeViewModel2
) : Function1<TickerDataModel, Unit> {

    override fun invoke(data: TickerDataModel) {
        // Any state other than TickerState.OrderWidgets yields an empty list, so filterTickers
        // still runs, with no widget models.
        val tickerAndOrderWidgetModels: List<TickerAndOrderWidgetModel> =
            when (val orderWidgetState = viewModel.orderWidgetState.value) {

                is TickerState.OrderWidgets -> {
                    orderWidgetState.tickerOrderWidgets
                }

                else -> emptyList()
            }

        // The filter call happens before the collection below is launched.
        viewModel.filterShowedTicker.filterTickers(
            data,
            tickerAndOrderWidgetModels,
            WidgetListUpdater(viewModel)
        )

        // Collect Dismission Ticker events and Update history Ticker
        launchFlowCollection(
            viewModel.viewModelScope,
            DismissHomeTickerContinuation(viewModel, data, null)
        )
    }
}
