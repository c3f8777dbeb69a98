/*
 * Applies the event data to a BranchParams, then writes currentSite from a constant field rather
 * than from a value the caller supplies.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

internal class CurrentSiteTracker2(
        private val event: CommonPropertyModel?
): (BranchParams) -> Unit{

    private val currentSite: String = ""


    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(event)
        params.currentSite = currentSite
    }
}
