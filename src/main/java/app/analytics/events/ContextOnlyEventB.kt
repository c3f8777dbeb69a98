/*
 * Copies the shared context data into an event's parameters and adds nothing else.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class ContextOnlyEventB(private val context: CommonPropertyModel) : (BranchParams) -> Unit {
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(context)
    }
}
