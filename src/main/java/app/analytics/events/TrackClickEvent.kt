/*
 * When invoked, it only adds the screen's analytics data to the given BranchParams.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class TrackClickEvent(private val screen: CommonPropertyModel): (BranchParams)-> Unit{
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(screen)
    }
}
