/*
 * Builds event params from the shared analytics data plus the caller's cartId, which is passed
 * through unchanged as a string param under key cartId.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class CartIdEvent2(
    private val eventParams: CommonPropertyModel,
    private val cartId: String
) : (BranchParams) -> Unit {

    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(eventParams)
        params.put("cartId", BranchParams.BranchParam.StringParam(cartId))
    }
}
