/*
 * Copies the shared analytics data into the params, then adds currentSite from a private field no
 * caller can change.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class SiteViewSixthEvent(
    private val eventParams: CommonPropertyModel
) : (BranchParams) -> Unit {

    private val currentSite = ""

    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(eventParams)
        params.put("currentSite", BranchParams.BranchParam.StringParam(currentSite))
    }
}
