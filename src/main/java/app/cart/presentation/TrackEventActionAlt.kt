/*
 * Same steps as TrackEventAction: as a BranchParams callback, it writes the event's analytics
 * data, then the pairs passed through filterAndConvertParams.
 */
package app.cart.presentation

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class TrackEventActionAlt(
    private val event: CommonPropertyModel,
    private val analytics: CartAnalyticsViewModel,
    private val params: Array<Pair<String, Any>>
) : (BranchParams) -> Unit {
    override fun invoke(p1: BranchParams) {
        p1.apply {
            putAnalyticsData(event)
            putAll(analytics.filterAndConvertParams(params.toList()))
        }
    }
}
