package app.cart.presentation

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

/** Fills the tracked event with the common properties and the converted params. */

private class TrackEventBlock(
    private val event: CommonPropertyModel,
    private val viewModel: CartAnalyticsViewModel,
    private val params: Array<out Pair<String, Any?>>
) : (BranchParams) -> Unit {
    override fun invoke(branchParams: BranchParams) {
        // Common properties are added before the call params.
        branchParams.putAnalyticsData(event)
        branchParams.putAll(viewModel.filterAndConvertParams(params.toList()))
    }
}
