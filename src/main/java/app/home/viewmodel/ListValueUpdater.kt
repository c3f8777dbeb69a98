package app.home.viewmodel

import app.state.TickerState

/**
 * Function object that wraps every received list in a ticker success state.
 */
class ListValueUpdater(private val viewModel: GlobalHomeViewModel) : (List<Any?>) -> Unit {
    override fun invoke(it: List<Any?>) {
        viewModel.mutablePromoState.value = TickerState.Success(it)
    }
}
