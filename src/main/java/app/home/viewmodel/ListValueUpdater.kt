/*
 * A function object that, when invoked with a ticker and order widget list, publishes that list as
 * a Success promo state on the global home view model.
 */
package app.home.viewmodel

import app.state.TickerState
import com.fendavel.shop.data.notification.model.TickerAndOrderWidgetModel

class ListValueUpdater(private val viewModel: GlobalHomeViewModel) : (List<TickerAndOrderWidgetModel>) -> Unit {
    override fun invoke(it: List<TickerAndOrderWidgetModel>) {
        viewModel.mutablePromoState.value = TickerState.Success(it)
    }
}
