/*
 * Called as a function, it wraps each widget list it receives, nulls included, as
 * TickerOrderWidgets in orderWidgetState.
 */
package app.home.viewmodel

import app.state.TickerState

class WidgetListUpdater(
    private val viewModel: HomeViewModel2
) : (List<HomeWidgetModel?>) -> Unit{
    override fun invoke(list: List<HomeWidgetModel?>) {
        viewModel.orderWidgetState.value = TickerState.TickerOrderWidgets(list)
    }
}
