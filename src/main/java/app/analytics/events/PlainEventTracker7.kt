/*
 * Writes only the event data into the given BranchParams; it adds no extra fields.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

internal class PlainEventTracker7(
    private val event: CommonPropertyModel?
): (BranchParams) -> Unit{

    override fun invoke(branchParams: BranchParams) {
        branchParams.putAnalyticsData(event)
    }
}
