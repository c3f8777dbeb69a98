/*
 * Fills an event's parameters with the shared context data alone, with no extra keys.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class ContextOnlyEventD(private val context: CommonPropertyModel) : (BranchParams) -> Unit {
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(context)
    }
}
