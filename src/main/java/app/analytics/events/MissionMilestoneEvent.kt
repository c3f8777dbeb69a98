/*
 * Adds the shared analytics data, then the two caller strings missionId and missionMilestone as
 * string params; blank or repeated ids are passed through with no check.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class MissionMilestoneEvent(
    private val eventParams: CommonPropertyModel,
    private val missionId: String,
    private val missionMilestone: String,
) : (BranchParams) -> Unit {
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(eventParams)
        params.put("missionId", BranchParams.BranchParam.StringParam(missionId))
        params.put(
            "missionMilestone",
            BranchParams.BranchParam.StringParam(missionMilestone)
        )
    }
}
