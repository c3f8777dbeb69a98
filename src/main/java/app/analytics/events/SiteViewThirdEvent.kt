/*
 * Puts the shared analytics data first, then currentSite read from the private field, never from a
 * caller value.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class SiteViewThirdEvent(
    private val eventParams: CommonPropertyModel
) : (BranchParams) -> Unit {

    private val currentSite = ""

    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(eventParams)
        params.put("currentSite", BranchParams.BranchParam.StringParam(currentSite))
    }
}
