package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

/**
 * Puts the shared properties of the order creation failed monitoring event into its params.
 */
class OrderCreationFailedEventCallback(private val params: CommonPropertyModel) : (BranchParams) -> Unit {
    override fun invoke(p1: BranchParams) {
        p1.putAnalyticsData(params)
    }
}
