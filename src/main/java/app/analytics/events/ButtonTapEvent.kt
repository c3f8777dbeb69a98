/*
 * Acts as a params builder (a BranchParams function) that only copies eventParams' shared
 * analytics data into the params it receives.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class ButtonTapEvent(
    private val eventParams: CommonPropertyModel
) : (BranchParams) -> Unit {
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(eventParams)
    }
}
