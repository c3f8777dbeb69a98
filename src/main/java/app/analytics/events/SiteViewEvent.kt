/*
 * Puts the shared analytics data into the params, followed by currentSite from a private field
 * that callers cannot supply.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class SiteViewEvent(
    private val eventParams: CommonPropertyModel
) : (BranchParams) -> Unit {

    private val currentSite = ""

    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(eventParams)
        params.put("currentSite", BranchParams.BranchParam.StringParam(currentSite))
    }
}
