/*
 * When invoked, it adds screen data and then the currentSite given by the caller. ParamWriter
 * receives that site value with the key "currentSite".
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import params.ParamWriter

class TrackSiteEvent(private val screen: CommonPropertyModel,
                     private val currentSite: String) : (BranchParams)-> Unit{
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(screen)
        ParamWriter.putString(currentSite, "value", currentSite, params, "currentSite")
    }
}
