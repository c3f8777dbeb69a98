/*
 * Writes the shared context data, then a "currentSite" entry read from a private field that starts
 * empty and is assigned nowhere here.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import analytics.branch.BranchParams.BranchParam

class CurrentSiteEvent(
    private val context: CommonPropertyModel,
) : (BranchParams) -> Unit {
    private var currentSite = ""

    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(context)
        params["currentSite"] = BranchParam.StringParam(currentSite)
    }
}
