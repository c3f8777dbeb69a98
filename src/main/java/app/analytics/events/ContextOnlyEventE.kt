/*
 * Copies only the shared context data into the parameters each time it is invoked.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class ContextOnlyEventE(private val context: CommonPropertyModel) : (BranchParams) -> Unit {
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(context)
    }
}
