/*
 * Parameter filler whose only step is writing the shared context data into the parameters.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class ContextOnlyEventC(private val context: CommonPropertyModel) : (BranchParams) -> Unit {
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(context)
    }
}
