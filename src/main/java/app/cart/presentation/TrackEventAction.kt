/*
 * Used as a (BranchParams) -> Unit callback, it writes the event's analytics data, then the given
 * pairs after the cart analytics filterAndConvertParams.
 */
package app.cart.presentation

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class TrackEventAction(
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
