package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

/**
 * CONTEXT ANALYTICS EVENT
 * Context params only
 */
class ContextEvent(
    val trackingContext: CommonPropertyModel
) : (BranchParams) -> Unit {

    /**
     * Writes only the shared context properties; this event adds no keys of its own.
     */
    override fun invoke(params: BranchParams) {
        // context
        params.putAnalyticsData(trackingContext)
    }

}
