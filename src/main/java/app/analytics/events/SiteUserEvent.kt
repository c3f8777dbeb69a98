/*
 * Fills a BranchParams with the tracking context plus currentSite and userId. Both of those come
 * from fixed fields, not from the constructor.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class SiteUserEvent(
    val trackingContext: CommonPropertyModel
) : (BranchParams) -> Unit {

    /**
     * Fixed at declaration, so every instance puts identical currentSite and userId values.
     */
    val currentSite : String = ""
    val userId : String = ""

    override fun invoke(params: BranchParams) {
        //context
        params.putAnalyticsData(trackingContext)
        // custom
        params.put("currentSite", currentSite.wrapBranchValue())
        params.put("userId", userId.wrapBranchValue())
    }

}
