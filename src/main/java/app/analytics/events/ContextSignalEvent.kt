/*
 * Writes only the tracking context into the BranchParams it is invoked on, with no further custom
 * keys.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

/**
 * CONTEXT SIGNAL Event
 */
class ContextSignalEvent(
    val trackingContext: CommonPropertyModel
) : (BranchParams) -> Unit {

    override fun invoke(params: BranchParams) {
        // context
        params.putAnalyticsData(trackingContext)
    }

}
