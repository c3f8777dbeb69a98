/*
 * Builds event params from the shared analytics data, then adds cartId from the private field
 * below rather than from any caller value.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class CartIdAltEvent(
    private val eventParams: CommonPropertyModel
) : (BranchParams) -> Unit {

    private val cartId = ""

    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(eventParams)
        params.put("cartId", BranchParams.BranchParam.StringParam(cartId))
    }
}
