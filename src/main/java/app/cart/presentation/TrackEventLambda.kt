/*
 * Fills BranchParams for an event: common properties first, then the given params after the
 * analytics view model filters and converts them.
 */
package app.cart.presentation

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class TrackEventLambda(
    private val commonProperties: CommonPropertyModel,
    private val analyticsViewModel: CartAnalyticsViewModel,
    private val params: Array<out Pair<String, Any?>>
) : Function1<BranchParams, Unit> {
    override fun invoke(branchParams: BranchParams) {
        branchParams.putAnalyticsData(commonProperties)
        branchParams.putAll(analyticsViewModel.filterAndConvertParams(params.toList()))
    }
}
