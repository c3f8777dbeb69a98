/*
 * Fills an event's parameters with the shared context data, then adds the given cart id under the
 * "cartId" key.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import analytics.branch.BranchParams.BranchParam

class CartIdEvent(
    private val context: CommonPropertyModel,
    private val cartId: String,
) : (BranchParams) -> Unit {

    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(context)
        params["cartId"] = BranchParam.StringParam(cartId)
    }
}
