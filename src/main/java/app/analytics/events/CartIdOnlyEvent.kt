/*
 * Fills the given params with the shared analytics data, then puts cartId from a private field
 * that no caller can set.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class CartIdOnlyEvent(
    private val eventParams: CommonPropertyModel
) : (BranchParams) -> Unit {

    private val cartId = ""

    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(eventParams)
        params.put("cartId", BranchParams.BranchParam.StringParam(cartId))
    }
}
