/*
 * A function object that runs the same three steps as TrackItemsAltLambda: it adds the event's
 * analytics data, the item maps under items, then the map built from params and extras.
 */
package app.home.viewmodel

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

internal class TrackItemsLambda(
    private val event: CommonPropertyModel,
    private val items: Array<HashMap<String, Any?>>,
    private val params: EcommerceTracker,
    private val extras: Array<Pair<String, Any>>,
) : (BranchParams) -> Unit {
    override fun invoke(branchParams: BranchParams) {
        branchParams.putAnalyticsData(event)
        branchParams.put("items", BranchParams.BranchParam.ArrayHashMapParam(items))
        branchParams.putAll(EcommerceTracker.toAnalyticsMap(params, extras.toMap()))
    }
}
