/*
 * Acts as a params builder that only copies eventParams' shared analytics data into the
 * BranchParams it is given.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class PageOpenEvent(
    private val eventParams: CommonPropertyModel
) : (BranchParams) -> Unit {
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(eventParams)
    }
}
