/*
 * Fills parameters with the shared context data and a "currentSite" entry from a private field
 * that starts empty and nothing here assigns.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import analytics.branch.BranchParams.BranchParam

class CurrentSiteEventV2(
    private val context: CommonPropertyModel,
) : (BranchParams) -> Unit {
    private var currentSite = ""

    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(context)
        params["currentSite"] = BranchParam.StringParam(currentSite)
    }


}
