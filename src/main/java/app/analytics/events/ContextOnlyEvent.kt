/*
 * Parameter filler that copies only the shared context data into an event's parameters.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class ContextOnlyEvent(private val context: CommonPropertyModel) : (BranchParams) -> Unit {
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(context)
    }
}
