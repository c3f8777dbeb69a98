/*
 * Copies only the common properties into the BranchParams it is invoked with. It adds nothing
 * else.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class BaseEvent(private val params: CommonPropertyModel) : (BranchParams) -> Unit {
    override fun invoke(p1: BranchParams) {
        p1.putAnalyticsData(params)
    }
}
